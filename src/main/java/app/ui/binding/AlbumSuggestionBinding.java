/*
 * Abstract binding for an album suggestion screen with four includes (a clickable text, bottom
 * navigation, goods notice and a loading view), an annotation text and a root ConstraintLayout. It
 * carries two bound variables, a click listener and a title. Their setters are left to the
 * subclass, and their getters return the last value stored. Each non-null include is registered as
 * a contained binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AlbumSuggestionBinding extends ViewDataBinding {
  public final ClickableTextBinding albumSuggestion;

  public final TextView annotation;

  public final BottomNavigationBinding bottomNavigation;

  public final GoodsNoticeBinding goodsNotice;

  public final LoadingBinding loadingView;

  public final ConstraintLayout rootLayout;

  /**
   * The last listener passed to setClickListener, or null until that is called.
   */
  public View.OnClickListener mClickListener;

  public String mText;

  /**
   * The last title passed to setTitle, or null until that is called.
   */
  public String mTitle;

  /** Whether an album colour is chosen, as RecommendedActivity records it: "checked" or "none". */
  public String description;

  public AlbumSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClickableTextBinding albumSuggestion, ImageView albumSuggestTitle, TextView annotation,
      BottomNavigationBinding bottomNavigation, GoodsNoticeBinding goodsNotice,
      LoadingBinding loadingView, ScrollView scroll, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumSuggestion = albumSuggestion;
    if (this.albumSuggestion != null) {
      setContainedBinding(albumSuggestion);
    }
    this.annotation = annotation;
    this.bottomNavigation = bottomNavigation;
    if (this.bottomNavigation != null) {
      setContainedBinding(bottomNavigation);
    }
    this.goodsNotice = goodsNotice;
    if (this.goodsNotice != null) {
      setContainedBinding(goodsNotice);
    }
    this.loadingView = loadingView;
    if (this.loadingView != null) {
      setContainedBinding(loadingView);
    }
    this.rootLayout = rootLayout;
  }

  /**
   * AlbumSuggestionBindingImpl stores the listener, marks it dirty and schedules a rebind that
   * pushes it into the clickable text include.
   */
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * AlbumSuggestionBindingImpl stores the title, marks it dirty and, on the next rebind, sets it
   * as the text of the clickable text include.
   */
  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }
}

/*
 * Base binding for the top print coach layout. It keeps only the root ConstraintLayout; the
 * FrameLayout and the two TextViews reach the constructor but are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TopPrintCoachBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public TopPrintCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout topPrintCoach, TextView topPrintCoachText01, TextView topPrintCoachText02,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}

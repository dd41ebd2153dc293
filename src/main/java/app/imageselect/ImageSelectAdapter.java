/*
 * Feeds a RecyclerView grid for one month's photo selection. Cell 0 shows the month card image,
 * the following cells show selected photos or a placeholder that opens the album list, and the
 * last cell is an add button unless the slot count has reached 50. The constructor computes
 * mGridCount from the stored selection data and the add-print listener grows it, so getItemCount
 * and onBindViewHolder depend on it matching the stored add count. Tapping a photo goes through
 * photoClickListener to openCropActivity, which starts CropActivity for a result. If the photo's
 * file is missing, a dialog removes the entry and reloads mSelectGalleries instead.
 */
package app.imageselect;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.ServiceStatus;
import co.velririx.albus.china.domain.model.photo.ImageSelectData;
import co.velririx.albus.china.domain.model.photo.SelectGallery;
import co.velririx.albus.china.ui.album.AlbumListActivity;
import co.velririx.albus.china.ui.crop.CropActivity;
import co.velririx.albus.china.ui.image.ImageSelectActivity;

import app.util.AppUtils;
import app.util.FileStorage;
import app.util.ImageOrientation;
import app.util.PreferenceHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every cell uses one view type and one square layout, and no stable ids are provided, so the grid
 * is refreshed with notifyDataSetChanged.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter {
    public final String tag = ImageSelectAdapter.class.getSimpleName();

    public Context mContext = null;
    /**
     * Snapshot of the stored selection list, read in the constructor and reloaded after a
     * missing-file entry is removed; a photo cell at position p shows entry p - 1.
     */
    public ArrayList<SelectGallery> mSelectGalleries;
    /**
     * Side length in pixels of each square cell; GridViewHolder uses it for the layout params, and
     * it is the Picasso resize target.
     */
    public int mSize = 0;
    /**
     * Epoch millis of the month's first day; picks the month card file, decides whether the
     * month's pack was ordered, and is passed to the album and crop screens.
     */
    public long mMonthFirstDate;

    /**
     * Total cells: the card at 0, one per print slot, plus the add button while under the limit.
     * Example: 30 free and 2 added give 32 slots and 34 cells, while exactly 50 slots give 51
     * cells with no add button.
     */
    public int mGridCount = 0;
    public ArrayList<Typeface> mTypefaces;
    /**
     * Scale factor for photo thumbnails: at 1.0 they load at mSize, and at 0.92 (from setDimmed)
     * they load at 92% of mSize with borders kept visible.
     */
    public float mAlpha = 1.0f;

    public ImageSelectActivity mActivity;
    public ServiceStatus mServiceStatus;
    public LayoutInflater mInflater;

    /*
        * Constructor
        *
        * param context: 画面遷移のため、Activityのコンテキスト
        * param size: 写真1項目のサイズ
        */
    public ImageSelectAdapter(Context context, int size, long date, ImageSelectActivity activity, ServiceStatus status) {
        Timber.d("### ImageSelectAdapter : size " + size);
        mContext = context;
        mActivity = activity;
        mSelectGalleries = j.z.AppUtils.getSelectGalleryList(mContext);
        Timber.d("### ImageSelectAdapter : mSelectGalleries size " + mSelectGalleries.size());
        mSize = size;
        mMonthFirstDate = date;
        mServiceStatus = status;

        // 登録されている写真とプリントしたい枚数(設定)のレイアウトを構築
        int count;
        ImageSelectData data = j.z.AppUtils.getImageSelectData(mContext);
        // When the month's pack is ordered, the free count comes from the service status default
        // instead of the stored free count; added prints count either way.
        if (AppUtils.isCurrentMonthPackOrdered(context, mMonthFirstDate)) {
            count = mServiceStatus.getDefaultFreePrints() + data.getAddCount();
        } else {
            count = data.getFreeCount() + data.getAddCount();
        }

        // The value 50 is treated as the slot limit here, and again in onBindViewHolder and
        // addPrintClickListener.
        if (count == 50) {
            mGridCount = count + 1; // 上限に達している場合は追加ボタンの枠を作らない
        } else {
            mGridCount = count + 2; // 月カードと追加ボタンの枠を追加
        }

        // フォントの準備
        mTypefaces = AppUtils.getTypefaces(mContext);

        // Kept for inflating the add-print dialog; grid cells are inflated from the parent's
        // context instead.
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * サムネイルの縮小表示を切り替える.
     * @param isDimmed 縮小表示する場合はtrue
     */
    public void setDimmed(boolean isDimmed) {
        if (isDimmed) {
            mAlpha = 0.92f;
        } else {
            mAlpha = 1.0f;
        }
        // A change in alpha changes both the resize target and the border rules of photo cells, so
        // every cell is rebound.
        notifyDataSetChanged();
    }

    /**
     * RecyclerView.Adapterで要求されたビュータイプを取得する。
     *
     * @param position 位置
     * @return ビュータイプ
     */
    @Override
    public int getItemViewType(int position) {
        // ビュータイプは1種類のみ
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each cell uses the same layout, and the holder forces it to a square of mSize.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_select_grid, parent, false);
        return new GridViewHolder(view, mSize);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GridViewHolder h = (GridViewHolder) holder;
        final Context context = h.itemView.getContext();
        // The grid has three columns: position p is in the right column when (p + 1) is divisible
        // by 3, so positions 2, 5 and 8 hide their right border.
        final int MOD_NUMBER = 3;
        boolean isNullFile = false;

        // グリッドの右枠の表示判定
        if (((position + 1) % MOD_NUMBER) == 0) {
            h.endBorder.setVisibility(View.GONE);
        } else {
            h.endBorder.setVisibility(View.VISIBLE);
        }

        // グリッドの下枠を表示
        h.bottomBorder.setVisibility(View.VISIBLE);

        // 上限枚数に達している場合の最終セル判定
        if ((mGridCount - 1) == position) {
            // Re-reads the stored counts rather than relying on mGridCount; if 48 free and 2 added
            // prints make 50, isNullFile is set and the last cell is bound as a photo slot instead
            // of the add button.
            ImageSelectData data = j.z.AppUtils.getImageSelectData(mContext);
            int freePrints = AppUtils.isCurrentMonthPackOrdered(mContext, mMonthFirstDate)
                    ? mServiceStatus.getDefaultFreePrints() : data.getFreeCount();
            if (50 == freePrints + data.getAddCount()) {
                isNullFile = true;
            }
        }

        // The month card file name is built from the year and the 1-based month of
        // mMonthFirstDate.
        if (position == 0) {
            Timber.tag(tag).d("onBindViewHolder: show monthly card");
            final Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mMonthFirstDate);
            final File monthFile = FileStorage.getMonthlySmallFile(context,
                    context.getString(R.string.month_file_name,
                            calendar.get(Calendar.YEAR),
                            //月は0スタートなので＋１する
                            calendar.get(Calendar.MONTH) + 1));
            Picasso.get().load(monthFile)
                    .resize(mSize, mSize)
                    .into(h.image, null);
            // Focus, foreground and click listener are reset because a recycled holder may
            // previously have been a photo or add cell.
            h.image.setFocusableInTouchMode(false);
            h.image.setFocusable(false);
            h.image.setForeground(null);
            h.image.setVisibility(View.VISIBLE);
            h.addView.setVisibility(View.GONE);
            h.alertFrame.setVisibility(View.GONE);
            h.thumbnailFrame.setOnClickListener(null);
        } else if (((mGridCount - 1) <= position) && !isNullFile) {
            h.image.setVisibility(View.GONE);
            h.addView.setVisibility(View.VISIBLE);
            h.addText.setTypeface(mTypefaces.get(0));
            h.thumbnailFrame.setOnClickListener(addPrintClickListener);
            h.alertFrame.setVisibility(View.GONE);
        } else {
            // Positions are offset by one for the month card, so position 1 maps to selection
            // index 0.
            int index = position-1;
            final SelectGallery gallery;
            // Slots beyond the selected photos fall through to the placeholder branch below.
            if (mSelectGalleries.size() > index) {
                gallery = mSelectGalleries.get(index);
                File file;
                // A cropped copy, when present, is shown in place of the original file.
                if (gallery.getCropFilePath() != null) {
                    String path = gallery.getCropFilePath();
                    file = new File(path);
                } else {
                    String path = gallery.getFilePath();
                    file = new File(path);
                }
                float rotate = gallery.getRotation();
                // applyOrientation runs on the displayed file only when a nonzero rotation is
                // stored; Picasso then rotates the bitmap by that same angle.
                if (rotate != 0.0f) {
                    String exitPath = file.getPath();
                    ImageOrientation.INSTANCE.applyOrientation(exitPath);
                }
                // With mAlpha 0.92 and mSize 300, the thumbnail is resized to 276 by 276 and then
                // center-cropped.
                RequestCreator request = Picasso.get().load(file)
                        .resize((int) (mSize * mAlpha), (int) (mSize * mAlpha))
                        .rotate(rotate);
                request.centerCrop();
                // The load result goes to ThumbnailLoadCallback, which receives this position,
                // entry and holder.
                request.into(h.image, new ThumbnailLoadCallback(this, position, gallery, h));


                // At full size both borders are hidden. When dimmed, the right border follows the
                // three-column rule and the bottom border stays visible.
                if (1.0f == mAlpha) {
                    h.bottomBorder.setVisibility(View.GONE);
                    h.endBorder.setVisibility(View.GONE);
                } else {
                    if (((position + 1) % MOD_NUMBER) == 0) { // 3列目は右枠を非表示とする
                        h.endBorder.setVisibility(View.GONE);
                    } else {
                        h.endBorder.setVisibility(View.VISIBLE);
                    }
                }
                h.thumbnailFrame.setOnClickListener(photoClickListener);
                // タグには選択写真のインデックスを保持する
                h.thumbnailFrame.setTag(index);
                // When a crop exists, the size check uses the crop dimensions. Either side under
                // 890 shows the alert frame, so 1200 by 800 shows it.
                int width = gallery.getWidth();
                int height = gallery.getHeight();
                if (gallery.getCropFilePath() != null) {
                    width = gallery.getCropWidth();
                    height = gallery.getCropHeight();
                }
                if (width < 890 || height < 890) {
                    h.alertFrame.setVisibility(View.VISIBLE);
                } else {
                    h.alertFrame.setVisibility(View.GONE);
                }
            } else {
                // Clears whatever the recycled view showed before the placeholder icon is set.
                h.image.setImageResource(0);
                h.image.setImageResource(R.drawable.icon_image);
                h.thumbnailFrame.setOnClickListener(addPhotoClickListener);
                h.alertFrame.setVisibility(View.GONE);
            }
            // Reached by both photo and placeholder slots, undoing the add-cell state of a
            // recycled holder.
            h.image.setVisibility(View.VISIBLE);
            h.addView.setVisibility(View.GONE);
        }
    }


    @Override
    public long getItemId(int position) {
        // Returns -1 for every position; stable ids are not used.
        return -1;
    }


    @Override
    public int getItemCount() {
        return mGridCount;
    }

    // 写真追加時
    public View.OnClickListener addPhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing unless the activity reports itself active. The NEW_TASK flag lets
            // startActivity work even when mContext is not an Activity.
            if (mActivity.isActive()) {
                final Intent intent = AlbumListActivity.Companion.createIntent(mContext, mMonthFirstDate);
                intent.putExtra("isDirectShow", false);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    };

    // 写真クリック時（枠当て画面へ）
    public View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in onBindViewHolder holds the selection index, not the adapter position.
            int selectPosition = Integer.valueOf(v.getTag().toString());
            // The entry is fetched from storage by index rather than from mSelectGalleries.
            final SelectGallery gallery = j.z.AppUtils.getSelectGalleryItem(mContext, selectPosition);

            // hasFile checks the original file path only, so an existing crop does not count.
            if (hasFile(gallery)) {
                openCropActivity(selectPosition);
            } else {
                final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
                builder.setMessage(R.string.image_select_alert_file_not_found);
                // The dialog cannot be dismissed without pressing OK.
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the entry by its original path, reloads the list and rebinds.
                        // mGridCount is unchanged, so the freed slot shows as a placeholder.
                        j.z.AppUtils.removeSelectGallery(mContext, gallery.getFilePath());
                        mSelectGalleries = j.z.AppUtils.getSelectGalleryList(mContext);
                        notifyDataSetChanged();
                    }
                });
                builder.show();
            }
        }
    };

    // カードを追加ボタンが押されたときの処理
    public View.OnClickListener addPrintClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Timber.d("### onClick: mGridCount " + mGridCount);

            // 既にカード追加をしている場合と、まだカード追加していない場合でダイアログを表示させる
            if (PreferenceHelper.getPreferences(mContext).getBoolean(mContext.getString(R.string.preferences_add_print), false)) {
                // The grid grows by one cell while mGridCount - 1 is below 50; for example, 40
                // becomes 41.
                if ((mGridCount - 1) < 50) {
                    mGridCount++;
                } else {
                    // 上限に達している場合
                    AppUtils.showMaxImageAlert(mContext);
                }
                // Persisting the add count lets the constructor and the last-cell check in
                // onBindViewHolder see the new slot.
                ImageSelectData data = j.z.AppUtils.getImageSelectData(mContext);
                data.setAddCount(data.getAddCount() + 1);
                j.z.AppUtils.saveImageSelectData(mContext, data);

                notifyDataSetChanged();
            } else {
                // ダイアログを表示
                final View addPrintDialog = mInflater.inflate(R.layout.dialog_add_print, null);
                // showAddPrintDialog returns a builder set up for this month and service status;
                // the inflated view is then attached as its content.
                final AlertDialog.Builder builder = AppUtils.showAddPrintDialog(mContext, mMonthFirstDate, addPrintDialog, mServiceStatus);

                builder.setView(addPrintDialog);

                // 追加ボタン
                builder.setPositiveButton(mContext.getString(R.string.image_select_add_print_dialog_add), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // 次回以降このダイアログは表示しない
                        SharedPreferences.Editor editor = PreferenceHelper.getEditor(mContext);
                        editor.putBoolean(mContext.getString(R.string.preferences_add_print), true);
                        // apply writes asynchronously; the flag matters only for later taps.
                        editor.apply();

                        if ((mGridCount - 1) < 50) {
                            mGridCount++;
                        } else {
                            // 上限に達している場合
                            AppUtils.showMaxImageAlert(mContext);
                        }
                        ImageSelectData data = j.z.AppUtils.getImageSelectData(mContext);
                        data.setAddCount(data.getAddCount() + 1);
                        j.z.AppUtils.saveImageSelectData(mContext, data);

                        notifyDataSetChanged();
                    }
                });

                // A null listener means cancel just dismisses the dialog, and no slot or count
                // changes.
                builder.setNegativeButton(mContext.getString(R.string.image_select_add_print_dialog_cancel), null);
                builder.show();
            }
        }
    };

    public final void openCropActivity(int position) {
        // The selection index is stored statically in ImageSelectActivity before launch and is
        // also sent as filePosition.
        ImageSelectActivity.setSelectedGallery(position);
        Intent intent = new Intent();
        intent.setClass(mContext, CropActivity.class);
        intent.putExtra("filePosition", position);
        intent.putExtra("monthFirstDate", mMonthFirstDate);
        // The extras ask for a 1536 by 1536 JPEG at a 1:1 aspect without scaling, written to a
        // newly created crop file.
        intent.putExtra("outputX", 1536);
        intent.putExtra("outputY", 1536);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("output", Uri.fromFile(FileStorage.createCropFile(mContext, "crop", false)));
        // Started from mActivity with request code 1, so the result is delivered to
        // ImageSelectActivity.
        mActivity.startActivityForResult(intent, 1);
    }

    public final boolean hasFile(SelectGallery gallery) {
        // Returns false for a null entry, which happens when no entry exists at the tapped index.
        if (gallery == null) {
            return false;
        }

        File file = new File(gallery.getFilePath());
        return file.exists();
    }

    // Viewホルダー
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout thumbnailFrame;
        public View endBorder;
        public View bottomBorder;
        public ImageView image;
        public LinearLayout addView;
        public TextView addText;
        public RelativeLayout alertFrame;

        public GridViewHolder(View view, int size) {
            super(view);
            thumbnailFrame = (FrameLayout) view.findViewById(R.id.image_select_grid_view);
            endBorder = view.findViewById(R.id.end_border);
            bottomBorder = view.findViewById(R.id.bottom_border);
            image = (ImageView) view.findViewById(R.id.image_select_grid_image);
            addView = (LinearLayout) view.findViewById(R.id.image_select_grid_add_view);
            addText = (TextView) view.findViewById(R.id.image_select_grid_add_text);
            alertFrame = (RelativeLayout) view.findViewById(R.id.image_select_grid_alert_frame);

            // Replaces any layout params from inflation, so every cell is exactly size by size
            // pixels.
            view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        }
    }
}

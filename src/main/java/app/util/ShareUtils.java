/*
 * Builds share-card images and share dialogs. makeShareImage, makeMonthlyShareImage and
 * makeLiteShareImage decode a mutable background, draw a profile or month image into a fixed first
 * slot, then pass the same canvas and bitmap to drawInviteGrid or drawPhotoGrid. Those place the
 * photos at fixed pixel positions, draw a QR code in the invite case, and write the bitmap to a
 * file whose path is returned. The monthly and lite variants first block on a latch until an S3
 * download of the month card ends when it is not cached. Small helpers cover the share dialogs and
 * clipboard text.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.chat.state.share.ShareDialogFragment;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.Me;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public class ShareUtils {

    /**
     * Both share choices call the same listener, so it has to tell them apart by the clicked view.
     * fonts must hold at least three entries because index 2 is read. The returned dialog is
     * already showing.
     */
    public static AlertDialog createShareDialog(Context context, ArrayList<Typeface> fonts, View.OnClickListener onClickListener) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.dialog_share_message, null);
        TextView textWechatFriends = (TextView) layout.findViewById(R.id.dialog_share_wechat_friends);
        textWechatFriends.setOnClickListener(onClickListener);
        textWechatFriends.setTypeface(fonts.get(2));
        TextView textWechatMoments = (TextView) layout.findViewById(R.id.dialog_share_wechat_moments);
        textWechatMoments.setOnClickListener(onClickListener);
        textWechatMoments.setTypeface(fonts.get(2));

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        String title = context.getString(R.string.order_complete_dialog_title);
        builder.setTitle(title);
        builder.setView(layout);
        builder.setNegativeButton(context.getString(R.string.dialog_cancel), null);
        return builder.show();
    }

    /**
     * Canvas needs a mutable bitmap, so backgrounds decoded for drawing use these options.
     */
    public static BitmapFactory.Options createMutableOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return options;
    }

    /**
     * Bitmap filtering and anti-aliasing smooth the scaled photos drawn onto the share canvas.
     */
    public static Paint createFilteredPaint() {
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        return paint;
    }

    public static void showShareDialog(Context context, FragmentManager manager, String saveImagePath) {
        Timber.d("utils showShareDialog " + Thread.currentThread().getName());
        // The fragment receives the list in this order: title, friends label, moments label.
        ArrayList<String> list = new ArrayList<>();
        list.add(context.getString(R.string.share_title));
        list.add(context.getString(R.string.share_label_wechat_friends));
        list.add(context.getString(R.string.share_label_wechat_moments));

        Timber.d("### utils create ShareDialogFragment");
        DialogFragment dialogFragment = ShareDialogFragment.Companion.newInstance(saveImagePath, list);
        Timber.d("### utils create ShareDialogFragment show");
        dialogFragment.show(manager, "share_dialog");
    }


    public static void prepare() {
    }


    public static void drawScaledImage(Canvas canvas, File file, float x, float y, Paint paint) {
        // Decodes to a 263-pixel square, the cell size drawInviteGrid uses, so drawn at (135, 100)
        // it fills the first grid cell.
        Bitmap profileBitmap = ImageDecoder.decodeScaledBitmap(file, 263);
        canvas.drawBitmap(profileBitmap, x, y, paint);
    }

    public static String makeShareImage(Context context,
                                        ArrayList<String> profileFilePaths,
                                        boolean isWhiteBorder,
                                        File backgroundFile,
                                        File profileBackgroundFile,
                                        Me me) {

        BitmapFactory.Options options = createMutableOptions();
        // The background file is decoded mutable so the canvas can draw straight into it; that
        // same bitmap is later written to disk.
        Bitmap bitmap = BitmapFactory.decodeFile(backgroundFile.getPath(), options);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = createFilteredPaint();

        // (135, 100) is the first cell of the 3×3 grid; drawInviteGrid starts its photos at the
        // second cell.
        drawScaledImage(canvas, profileBackgroundFile, 135f, 100f, paint);

        String resultImagePath = drawInviteGrid(context, canvas, bitmap, paint, profileFilePaths, isWhiteBorder, me);

        return resultImagePath;
    }

    public static String makeMonthlyShareImage(Context context,
                                        ArrayList<String> profileFilePaths,
                                        long date,
                                        boolean isWhiteBorder,
                                        Me me) {

        String text = "makeShareImage : " + Thread.currentThread().getName();
        // If the card is not cached, the calling thread blocks until the download completes, is
        // cancelled, fails or reports an error.
        if (!AppUtils.isMonthlyCardCached(context, date)) {

            //prepare event
            int lockCount = 1;  // we want to wait only 1 time
            // One count is enough: the first terminal state or error releases the wait, and later
            // countDown calls on a latch already at zero do nothing.
            final CountDownLatch latch = new CountDownLatch(lockCount);

            // Only COMPLETED, CANCELED and FAILED, or onError, release the latch; progress updates
            // are ignored.
            AwsS3Helper.downloadMonthlyCard2(context, date).setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if(state == TransferState.COMPLETED || state == TransferState.CANCELED
                            || state == TransferState.FAILED) {
                        getTag();
                        latch.countDown();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    getTag();
                    String message = "downloadMonthlyCard :onError: " + ex;
                    latch.countDown();
                }
            });

            // block until the download has finished or failed
            try {
                // Waits with no timeout. On interruption the latch is released and drawing goes on
                // whether or not the card arrived.
                latch.await();
            } catch (InterruptedException ex) {
                latch.countDown();
            }
        }

        BitmapFactory.Options options = createMutableOptions();
        // The background comes from a bundled drawable, not a file.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_bg_2, options);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = createFilteredPaint();


        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Calendar.MONTH is zero-based, so +1 gives the month number used in the file name: month
        // index 2 yields 3. Year and month follow the default time zone.
        File profileBackgroundFile = FileStorage.getMonthlySmallFile(context, context.getString(R.string.month_file_name, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));

        drawScaledImage(canvas, profileBackgroundFile, 135f, 100f, paint);

        String resultImagePath = drawInviteGrid(context, canvas, bitmap, paint, profileFilePaths, isWhiteBorder, me);

        return resultImagePath;
    }

    public static String makeLiteShareImage(Context context,
                                                  ArrayList<String> profileFilePaths,
                                                  long date,
                                                  boolean isWhiteBorder) {

        String text = "makeShareImage : " + Thread.currentThread().getName();
        // Same blocking download wait as makeMonthlyShareImage.
        if (!AppUtils.isMonthlyCardCached(context, date)) {

            //prepare event
            int lockCount = 1;  // we want to wait only 1 time
            final CountDownLatch latch = new CountDownLatch(lockCount);

            AwsS3Helper.downloadMonthlyCard2(context, date).setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if(state == TransferState.COMPLETED || state == TransferState.CANCELED
                            || state == TransferState.FAILED) {
                        getTag();
                        latch.countDown();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    getTag();
                    String message = "downloadMonthlyCard :onError: " + ex;
                    latch.countDown();
                }
            });

            // block until the download has finished or failed
            try {
                latch.await();
            } catch (InterruptedException ex) {
                latch.countDown();
            }
        }

        // Same mutable options as createMutableOptions, needed for the canvas.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_lite_rose, options);
        Canvas canvas = new Canvas(bitmap);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        File profileBackgroundFile = FileStorage.getMonthlySmallFile(context, context.getString(R.string.month_file_name, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1));
        // The month card is decoded to a 300-pixel square, the drawPhotoGrid cell size, and drawn
        // at (96, 218), the slot that grid leaves empty. It is recycled at once because its pixels
        // are already on the canvas.
        Bitmap profileBitmap = ImageDecoder.decodeScaledBitmap(profileBackgroundFile, 300);
        Paint paint = createFilteredPaint();
        canvas.drawBitmap(profileBitmap, 96f, 218f, paint);
        profileBitmap.recycle();

        // The lite card gets no QR code; drawPhotoGrid only places photos and saves.
        String resultImagePath = drawPhotoGrid(context, canvas, bitmap, paint, profileFilePaths, isWhiteBorder);

        return resultImagePath;
    }

    /**
     * Draws up to 8 photos into a 3×3 grid of 263-pixel cells, then a QR code, then saves the
     * shared bitmap. Paths beyond the eighth are ignored, and fewer paths leave cells empty.
     */
    public static String drawInviteGrid(Context context,
                                         Canvas canvas,
                                         Bitmap bitmap,
                                         Paint paint,
                                         ArrayList<String> filePaths,
                                         boolean isWhiteBorder,
                                         Me me) {

        final int profileWidth = 263;
        final int profileHeight = 263;
        // (int)(263 × 0.92) = 241, the photo size when a white border is drawn.
        final int inviteProfileWidth = (int)(profileWidth * 0.92f);

        for (int i = 0; i < 8 && i < filePaths.size(); i++) {

            int x = 0;
            // Positions use i+1 so the first cell (135, 100) stays free for the caller's image.
            // Columns by (i+1)%3: 1→429, 2→787, 0→135. Rows by (i+1)/3: 0→100, 1→392, 2→684.
            // Example: i=0 gives (429, 100), i=2 gives (135, 392), i=7 gives (787, 684).
            switch ((i + 1) % 3) {
                case 0:
                    x = 135;
                    break;
                case 1:
                    x = 429;
                    break;
                case 2:
                    x = 787;
                    break;
            }
            int y = 0;
            switch ((i + 1) / 3) {
                case 0:
                    y = 100;
                    break;
                case 1:
                    y = 392;
                    break;
                case 2:
                    y = 684;
                    break;
            }

            Bitmap profileBitmap;

            if (isWhiteBorder) {
                // A white 263-pixel square is filled first; the 241-pixel photo is then drawn
                // inset by gap = (263−241)/2 = 11, leaving an 11-pixel white frame on every side.
                Paint borderPaint = new Paint();
                borderPaint.setColor(Color.WHITE);
                borderPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y, x + profileWidth, y + profileHeight, borderPaint);

                profileBitmap = ImageDecoder.decodeScaledBitmap(new File(filePaths.get(i)), inviteProfileWidth);
                Timber.d("makeShareImage : isWhiteBorder" + " x [" + x + "] y [" + y);
                int gap = (profileWidth - inviteProfileWidth) / 2;

                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    //NOOP
                }
                canvas.drawBitmap(profileBitmap, x + gap, y + gap, paint);
            } else {
                profileBitmap = ImageDecoder.decodeScaledBitmap(new File(filePaths.get(i)), profileWidth);
                String text = "makeShareImage : x [" + x + "] y [" + y;

                canvas.drawBitmap(profileBitmap, x, y, paint);
            }

            // Each photo is recycled right after drawing, so only one decoded photo is alive per
            // iteration.
            profileBitmap.recycle();
        }

        // QR code with the invitation link
        try {
            // Any failure here, including a null me, is logged and the image is still written.
            // The QR code is drawn once, after the grid.
            String url = "https://app.example/invites/" + me.getInvitationCode();
            BarcodeFormat format = BarcodeFormat.QR_CODE;
            BitMatrix bitMatrix;
            try {
                // 300×300 QR code with no encoding hints.
                bitMatrix = new MultiFormatWriter().encode(url, format, 300, 300, null);
            } catch (WriterException e) {
                throw e;
            } catch (Exception e) {
                throw new WriterException(e);
            }
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];

            // Row-major fill: module (x2, y1) goes to pixels[y1*width + x2], black when set and
            // white otherwise.
            for (int y1 = 0; y1 < height; y1++) {
                int offset = y1 * width;
                for (int x2 = 0; x2 < width; x2++) {
                    pixels[offset + x2] = bitMatrix.get(x2, y1) ? Color.BLACK : Color.WHITE;
                }
            }


            Bitmap qrImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrImage.setPixels(pixels, 0, width, 0, 0, width, height);

            // At y = 1090 the code sits below the last grid row, which ends at 684 + 263 = 947.
            canvas.drawBitmap(qrImage, 710f, 1090f, paint);
        } catch (Exception e) {
            Timber.e(e);
        }

        // If writing fails with an IOException, null is returned instead of the path.
        File cropFile = FileStorage.createCropFile(context, "share", true);
        try {
            FileStorage.writeBitmap(bitmap, cropFile);
        }
        catch(IOException e) {
            String text = "makeShareImage" + ": " + e;
            return null;
        }
        String text = "makeShareImage : path [" + cropFile.getPath() + "]";
        return cropFile.getPath();
    }


    public static String drawPhotoGrid(Context context,
                                        Canvas canvas,
                                        Bitmap bitmap,
                                        Paint paint,
                                        ArrayList<String> filePaths,
                                        boolean isWhiteBorder) {

        final int profileWidth = 300;
        final int profileHeight = 300;
        final int profileFileWidth = (int)(profileWidth * 0.92f);

        // Up to 5 photos in 300-pixel cells; extra paths are ignored.
        for (int i = 0; i < 5 && i < filePaths.size(); i++) {

            int x = 0;
            // Fixed slots on two rows (218, 559) and three columns (96, 429, 838): i=0 (429, 218),
            // 1 (96, 559), 2 (429, 559), 3 (838, 218), 4 (838, 559). (96, 218) is left for the
            // month card drawn by makeLiteShareImage.
            switch (i) {
                case 0:
                    x = 429;
                    break;
                case 1:
                    x = 96;
                    break;
                case 2:
                    x = 429;
                    break;
                case 3:
                    x = 838;
                    break;
                case 4:
                    x = 838;
                    break;
            }
            int y = 0;
            switch (i) {
                case 0:
                    y = 218;
                    break;
                case 1:
                    y = 559;
                    break;
                case 2:
                    y = 559;
                    break;
                case 3:
                    y = 218;
                    break;
                case 4:
                    y = 559;
                    break;
            }

            Bitmap profileBitmap;

            if (isWhiteBorder) {

                Paint borderPaint = new Paint();
                borderPaint.setColor(Color.WHITE);
                borderPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y, x + profileWidth, y + profileHeight, borderPaint);

                profileBitmap = ImageDecoder.decodeScaledBitmap(new File(filePaths.get(i)), profileFileWidth);
                String text = "makeShareImage : isWhiteBorder" + " x [" + x + "] y [" + y;
                // With a border the photo is (int)(300 × 0.92) = 276 pixels, so gap = (300−276)/2
                // = 12 pixels of white on each side.
                int gap = (profileWidth - profileFileWidth) / 2;

                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    //NOOP
                }


                canvas.drawBitmap(profileBitmap, x + gap, y + gap, paint);
            } else {
                profileBitmap = ImageDecoder.decodeScaledBitmap(new File(filePaths.get(i)), profileWidth);
                String text = "makeShareImage : x [" + x + "] y [" + y;

                canvas.drawBitmap(profileBitmap, x, y, paint);
            }

            profileBitmap.recycle();
        }

        File cropFile = FileStorage.createCropFile(context, "share", true);
        // Returns null if writing fails, otherwise the saved path; the file includes everything
        // drawn on the canvas.
        try {
            FileStorage.writeBitmap(bitmap, cropFile);
        }
        catch(IOException e) {
            String text = "makeShareImage" + ": " + e;
            return null;
        }
        String text = "makeShareImage : path [" + cropFile.getPath() + "]";
        return cropFile.getPath();
    }

    public static void copyToClipboard(Context context, String text) {
        // Plain-text clip labelled "app"; it replaces whatever the clipboard held.
        ClipData clip = ClipData.newPlainText("app", text);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Returns the first item's text, or null when there is no clip, no item or no text; a non-text
     * item such as a URI also gives null because only getText is read.
     */
    public static String getClipboardText(Context context) {
        String text = null;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();

        if(clip != null) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null) {
                CharSequence itemText = item.getText();
                if (itemText != null) {
                    text = itemText.toString();
                }
            }
        }
        return text;
    }

    public static String getTag() {
        return "c";
    }

}

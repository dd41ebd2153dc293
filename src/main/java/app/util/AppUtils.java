/*
 * Static Android helpers for the app: price formatting, trial deadline text, tap throttling,
 * network checks, dialogs and toasts, monthly pack lookups and bitmap building. The two static
 * fields are shared state. touchCalendar stores a clock offset that getServerTimeMillis applies,
 * and every deadline, month and throttle check reads time through getServerTimeMillis rather than
 * the raw device clock. The month helpers compare month-start milliseconds and integer year-month
 * values built from R.string.main_year_month against the pack list of the Top object.
 * makeJacketImage2 checks the monthly card cache, waits for a download if needed, then draws the
 * card and photos into one grid image.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import co.velririx.albus.china.R;
import co.velririx.albus.china.domain.model.Me;
import co.velririx.albus.china.domain.model.PhotoPack;
import co.velririx.albus.china.domain.model.Product;
import co.velririx.albus.china.domain.model.ServiceStatus;
import co.velririx.albus.china.domain.model.Top;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import timber.log.Timber;

public class AppUtils {

    /**
     * Time of the last action that isActionAllowed accepted, in server-adjusted milliseconds; only
     * isActionAllowed writes it.
     */
    public static long lastActionTimeMillis;

    /**
     * Device clock minus server clock in milliseconds, set by touchCalendar; while it is zero,
     * getServerTimeMillis returns the plain device time.
     */
    public static long timeOffsetMillis = 0L;

    public static String getTag() {
        return "d";
    }

    /**
     * Returns an empty string for a null product; otherwise the price is grouped by the
     * default-locale NumberFormat and placed into the price_format resource.
     */
    public static String formatProductPrice(Context context, Product item) {
        if (item == null) {
            return "";
        }
        return context.getString(R.string.price_format,
                NumberFormat.getNumberInstance().format(item.getPrice()));
    }

    public static String formatPrice(Context context, BigDecimal amount) {
        return context.getString(R.string.price_format,
                NumberFormat.getNumberInstance().format(amount));
    }

    public static String formatPriceTaxExcluded(Context context, BigDecimal amount) {
        return context.getString(R.string.price_format_tax_excluded,
                NumberFormat.getNumberInstance().format(amount));
    }

    /**
     * Returns an empty string when there is no Me, no trial deadline, or the deadline is already
     * earlier than server time; otherwise the deadline is formatted with the date_m_d pattern.
     */
    public static String trialDeadlineDateText(Context context) {
        String result = "";

        Me me = j.z.AppUtils.getMe(context);
        if (me != null && me.getFirstFreePastOrderTrialDeadline() != null) {
            long millis = me.getFirstFreePastOrderTrialDeadline().getTime();
            if (millis >= getServerTimeMillis()) {
                result = DateFormat.format(
                        context.getString(R.string.date_m_d), new Date(millis)).toString();
            }
        }

        return result;
    }

    /**
     * Same checks as trialDeadlineDateText, but formats with the date_m_d_jp pattern instead.
     */
    public static String trialDeadlineDateTextJp(Context context) {
        String result = "";

        Me me = j.z.AppUtils.getMe(context);
        if (me != null && me.getFirstFreePastOrderTrialDeadline() != null) {
            long millis = me.getFirstFreePastOrderTrialDeadline().getTime();
            if (millis >= getServerTimeMillis()) {
                result = DateFormat.format(
                        context.getString(R.string.date_m_d_jp), new Date(millis)).toString();
            }
        }

        return result;
    }

    /**
     * Returns true while the trial deadline is at or after the current server time, and false when
     * there is no Me, no deadline or the deadline is earlier.
     */
    public static boolean isFirstFreePastOrderTrialDeadlinePassed(Context context) {
        Me me = j.z.AppUtils.getMe(context);
        if (me != null && me.getFirstFreePastOrderTrialDeadline() != null) {
            long millis = me.getFirstFreePastOrderTrialDeadline().getTime();
            if (millis >= getServerTimeMillis()) {
                return true;
            }
        }

        Timber.d("### isFirstFreePastOrderTrialDeadline false");
        return false;
    }

    /**
     * Throttles repeated actions: a call within 500 ms of the last accepted one returns false.
     */
    public static boolean isActionAllowed() {
        boolean result = true;
        long now = getServerTimeMillis();
        // The timestamp moves only on acceptance, so taps made every 300 ms keep being rejected
        // until 500 ms pass since the last accepted tap.
        if (now - lastActionTimeMillis < 500L) {
            result = false;
        } else {
            lastActionTimeMillis = now;
        }
        return result;
    }

    /**
     * Returns an empty string, after logging, if the package manager cannot find this app's own
     * package.
     */
    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e);
        }

        return versionName;
    }

    public static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    /**
     * A null active network yields false; otherwise the network must report both available and
     * connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null) {
            boolean isAvailable = networkInfo.isAvailable();
            boolean isConnected = networkInfo.isConnected();

            // Return false if not connected to the internet.
            result = isConnected && isAvailable;
        }

        return result;
    }

    public static void showMaxImageAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        // The limit shown in the message is the literal 50 passed as the format argument.
        builder.setMessage(context.getString(R.string.dialog_alert_max_image, 50));
        builder.setPositiveButton(context.getString(R.string.dialog_close), null);
        builder.show();
    }

    /**
     * Loads four bundled font assets from the assets folder; list position follows the order they
     * are added here.
     */
    public static ArrayList<Typeface> getTypefaces(Context context) {
        ArrayList<Typeface> typefaceList = new ArrayList<>();
        AssetManager assetManager = context.getAssets();
        typefaceList.add(Typeface.createFromAsset(assetManager, "GenShinGothic-Medium.ttf"));
        typefaceList.add(Typeface.createFromAsset(assetManager, "GenShinGothic-Bold.ttf"));
        typefaceList.add(Typeface.createFromAsset(assetManager, "Roboto-Regular.ttf"));
        typefaceList.add(Typeface.createFromAsset(assetManager, "Roboto-Bold.ttf"));

        return typefaceList;
    }

    /**
     * Records how far the device clock runs ahead of the given calendar, so a device 10,000 ms
     * ahead stores 10000 and getServerTimeMillis subtracts it.
     */
    public static void touchCalendar(Calendar calendar) {
        long mNow = System.currentTimeMillis();
        long mCalendarTimeInMillis = calendar.getTimeInMillis();
        timeOffsetMillis = mNow - mCalendarTimeInMillis;
    }

    /**
     * Fills the message TextView in dialogView and returns the builder with only its title set;
     * the dialog is not shown here and nothing changes if s is null.
     */
    public static AlertDialog.Builder showAddPrintDialog(Context context, Long monthFirstDateMillis, View dialogView, ServiceStatus s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle(context.getString(R.string.image_select_add_print_dialog_title));

        // The free-print count starts at 9 and is overwritten in order: s.getDefaultFreePrints() +
        // 1, then Me's getFreePrints() + 1, then the default again if the pack for that month is
        // already ordered.
        int freePrits = 9;
        TextView priceView = dialogView.findViewById(R.id.dialog_add_message);
        if (s != null) {
            freePrits = s.getDefaultFreePrints() + 1;
        }

        Me me = j.z.AppUtils.getMe(context);
        if (me != null) {
            freePrits = me.getFreePrints() + 1;
        }

        // monthFirstDateMillis is unboxed here, so it must be non-null whenever s is non-null.
        if (s != null && AppUtils.isCurrentMonthPackOrdered(context, monthFirstDateMillis)) {
            freePrits = s.getDefaultFreePrints() + 1;
        }

        if (s != null) {
            priceView.setText(context.getString(R.string.image_select_add_print_dialog_message, freePrits, s.getPhotoPrice().intValue()));
        }

        return builder;
    }

    // ユーザーが現在の選択した月のPackをすでに購入しているか
    public static boolean isCurrentMonthPackOrdered(Context context, long monthFirstDateMillis) {
        // Any month other than the previous one counts as ordered; only the previous month is
        // checked against the purchased pack list.
        boolean result = false;

        if (getPreviousMonthStartMillis() != monthFirstDateMillis) {
            result = true;
        } else {
            // ユーザーの購入したPackリストを取得する
            final Top top = j.z.AppUtils.getTop(context);
            final List<PhotoPack> photoPacks = (top != null) ? top.getPhotoPacks() : new ArrayList<PhotoPack>(0);

            // PackのyearAndMonthを抽出する
            Set<Integer> purchasedDate = new HashSet<>();
            if (photoPacks.size() != 0) {
                Iterator<PhotoPack> iterator = photoPacks.iterator();
                while (iterator.hasNext()) {
                    PhotoPack next = iterator.next();
                    // Each pack's yearAndMonth text must parse as an integer, or this throws
                    // NumberFormatException.
                    purchasedDate.add(Integer.parseInt(next.getYearAndMonth()));
                }
            }

            // Calendar.MONTH is zero-based, so the current zero-based index equals the previous
            // month's 1-based number: in March, MONTH is 2, which stands for February. In January
            // the index 0 becomes 12 and the year drops by one.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(getServerTimeMillis());
            int y = c.get(Calendar.YEAR);
            int m = c.get(Calendar.MONTH);
            if (m == Calendar.JANUARY) {
                m = 12;
                y -= 1;
            }

            // The year and month are rendered through main_year_month and parsed as an integer, so
            // they match the parsed pack values only if that format agrees with their yearAndMonth
            // text.
            int thisYearAndMonth = Integer.valueOf(context.getString(R.string.main_year_month, y, m));
            if (purchasedDate.contains(thisYearAndMonth)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Looks for a pack whose parsed yearAndMonth equals the integer built below from
     * monthFirstDateMillis.
     */
    public static boolean hasPackForNextMonth(Context context, long monthFirstDateMillis) {
        boolean result = false;

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthFirstDateMillis);
        // Advancing the zero-based month by one and then reading it back gives the 1-based number
        // of the original month. For a December start, the calendar rolls to January with m = 0,
        // which is mapped to 12 with the year put back.
        c.set(Calendar.MONTH, c.get(Calendar.MONTH) + 1);
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH);
        if (m == Calendar.JANUARY) {
            m = 12;
            y -= 1;
        }

        int thisYearAndMonth = Integer.valueOf(context.getString(R.string.main_year_month, y, m));
        Timber.d("### thisYearAndMonth " + thisYearAndMonth);

        // ユーザーの購入したPackリストを取得する
        final Top top = j.z.AppUtils.getTop(context);
        final List<PhotoPack> photoPacks = (top != null) ? top.getPhotoPacks() : new ArrayList<PhotoPack>(0);
        if (photoPacks.size() > 0) {
            for (PhotoPack p : photoPacks) {
                Timber.d("### thisYearAndMonth orders.getYearAndMonth() " + p.getYearAndMonth());

                // Stops at the first matching pack; a pack with non-numeric yearAndMonth throws
                // before a later match is reached.
                if (thisYearAndMonth == Integer.parseInt(p.getYearAndMonth())) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Accepts an empty name or one of at least three characters, so one- and two-character names
     * fail; a null name throws.
     */
    public static boolean isNameLengthValid(String name) {
        return name.length() == 0 || name.length() >= 3;
    }

    /**
     * Builds 00:00:00 on the first day of the previous month in the default time zone, using
     * server-adjusted time; January wraps to month 11 of the previous year.
     */
    public static long getPreviousMonthStartMillis() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getServerTimeMillis());
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) - 1;
        if (month == -1) {
            year -= 1;
            month = 11;
        }
        c.set(year, month, 1, 0, 0, 0);
        // Calendar.set leaves the millisecond field at its current value, so dividing and
        // multiplying by 1000 drops it, making repeated calls compare equal.
        return (c.getTimeInMillis() / 1000) * 1000;
    }

    /**
     * Expects the first four characters to be the year and the rest the 1-based month; shorter or
     * non-numeric text throws.
     */
    public static long yearAndMonthToMillis(String yearAndMonth) {
        Timber.d("### yearAndMonthToMonthFirstDate(): yearAndMonth=" + yearAndMonth);
        int year = Integer.valueOf(yearAndMonth.substring(0, 4));
        Timber.d("### yearAndMonthToMonthFirstDate(): year=" + year);
        // Converts to Calendar's zero-based month, so month text "07" becomes index 6.
        int month = Integer.valueOf(yearAndMonth.substring(4)) - 1;
        Timber.d("### yearAndMonthToMonthFirstDate(): month=" + month);

        // 月初めの日付を求める
        Calendar c = Calendar.getInstance();
        c.set(year, month, 1, 0, 0, 0);
        Timber.d("### yearAndMonthToMonthFirstDate(): date=" + c.getTime());

        return (c.getTimeInMillis() / 1000) * 1000;
    }

    /**
     * Must run off the main thread when the card is not cached, because it blocks on the download
     * below.
     */
    public static String makeJacketImage2(final Context context, final ArrayList<String> imagePaths, final long monthFirstDateMillis) {

        Timber.d("### makeJacketImage(): " + Thread.currentThread().getName());

        if (!isMonthlyCardCached(context,monthFirstDateMillis)) {
            // This blocks the calling thread until the card download reports COMPLETED, CANCELED,
            // FAILED or an error, so it must not run on the main thread. After an error or an interrupt,
            // drawing still goes ahead with whatever file is on disk.
            final CountDownLatch latch = new CountDownLatch(1);

            AwsS3Helper.downloadMonthlyCard2(context,monthFirstDateMillis).setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    if(state == TransferState.COMPLETED || state == TransferState.CANCELED
                            || state == TransferState.FAILED) {
                        latch.countDown();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    latch.countDown();
                }
            });

            try {
                latch.await();
            } catch (InterruptedException ex) {
                // The interrupt is absorbed here and the thread's interrupt flag is not restored.
                latch.countDown();
            }
        }

        // A 1536 by 1536 canvas holds a 3 by 3 grid of 512-pixel cells; cells left without an
        // image stay white.
        Bitmap mBitmap = Bitmap.createBitmap(
                1536,
                1536,
                Bitmap.Config.ARGB_8888);

        Canvas mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(ContextCompat.getColor(context, R.color.white));

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthFirstDateMillis);

        // Uses the same month_file_name and 1-based month as isMonthlyCardCached, so both must
        // stay in step for the cache check to find this file.
        Bitmap monthBmp = ImageDecoder.decodeScaledBitmap(
                FileStorage.getMonthlySmallFile(
                        context, context.getString(R.string.month_file_name, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1))
                , 512
        );

        Paint mPaint = new Paint();
        mPaint.setFilterBitmap(true);
        mPaint.setAntiAlias(true);

        mCanvas.drawBitmap(monthBmp, 0, 0, mPaint);
        monthBmp.recycle();

        // The month card fills cell 0, so photo i goes into cell i + 1: for i = 2, cell 3 gives
        // left 0 and top 512. Only the first eight paths are drawn, and later paths are ignored.
        for (int i = 0; i < 8; i++) {
            int left = (i + 1) % 3  * 512;
            int top = (i + 1) / 3 * 512;

            if (imagePaths.size() > i) {
                Bitmap bmp = ImageDecoder.decodeScaledBitmap(
                        new File(imagePaths.get(i)),
                        512
                );
                Timber.d("### makeJacketImage: bitmap " + bmp.isRecycled());
                mCanvas.drawBitmap(bmp, left, top, mPaint);
                bmp.recycle();
            }
        }

        File f = FileStorage.createCropFile(context,"jacket",false);

        // A write failure is swallowed, so the returned path can name an empty or partial file.
        try {
            FileStorage.writeBitmap(mBitmap, f);
        } catch (IOException e) {
        }

        String tempFilePath = f.getPath();

        return tempFilePath;
    }

    /**
     * Subtracts the offset stored by touchCalendar; the zero check only skips a subtraction that
     * would change nothing.
     */
    public static long getServerTimeMillis() {
        long result = System.currentTimeMillis();
        if (timeOffsetMillis != 0L) {
            result -= timeOffsetMillis;
        }
        return result;
    }

    /**
     * Maps the EXIF orientation to 0, 90, 180 or 270 degrees; flipped orientations and other
     * values give 0.
     */
    public static int getExifRotation(String imagePath) {
        int angle = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            String rotationAmount = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing tag makes parseInt fail with NumberFormatException, which the catch below
            // turns into 0, as it also does for an unreadable file.
            int orientation = Integer.parseInt(rotationAmount);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                angle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                angle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                angle = 270;
            }
        } catch (NumberFormatException | IOException ignored) {
        }
        return angle;
    }

    public static boolean isMonthlyCardCached(final Context context, final long monthFistDate) {

        Timber.d("### checkMonthlyCardFile: monthFistDate %s",monthFistDate);

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthFistDate);
        // The file name is built from the year and the 1-based month of the given time in the
        // default time zone.
        String fileName = context.getString(R.string.month_file_name, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);

        Timber.d("### checkMonthlyCardFile: fileName %s",fileName);

        File file = FileStorage.getMonthlySmallFile(
                context, fileName
        );

        return file != null && file.exists();
    }

    /**
     * Decodes a center square crop, rotated by EXIF orientation and scaled to the requested size.
     * IOException and NullPointerException are rethrown as IllegalAccessException.
     */
    public static Bitmap getFileToScaleBitmap(String contentsPath, int requestWidth, int requestHeight) throws IllegalAccessException {

        int inWidth = 0;
        int inHeight = 0;

        BitmapRegionDecoder decoder = null;

        FileInputStream fis = null;

        File file = new File(contentsPath);
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 画像サイズだけ取得
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);

        inWidth = options.outWidth;
        inHeight = options.outHeight;

        // リサイズ値を求める
        if ((inWidth >= requestWidth) && (inHeight >= requestHeight)) {
            // Sampling is set only when both sides reach the request and is based on the shorter
            // side: 4000 by 3000 with a 1000 by 1000 request gives round(3000 / 1000) = 3.
            if (inWidth >= inHeight) {
                options.inSampleSize = Math.round((float) inHeight / (float) requestHeight);
            } else {
                options.inSampleSize = Math.round((float) inWidth / (float) requestWidth);
            }
        }

        options.inJustDecodeBounds = false;

        try {
            fis = new FileInputStream(file);
            decoder = BitmapRegionDecoder.newInstance(fis, true);

            Bitmap bmp;
            Matrix mat = new Matrix();
            int degree = AppUtils.getExifRotation(contentsPath);
            // Rotate according to the EXIF orientation
            mat.postRotate(degree);

            if (decoder != null) {
                // decodeRegion reads these options, so inSampleSize and inMutable also apply to
                // the cropped region.
                options.inMutable = true;

                // Crop the centered square
                Rect rect;
                // For 4000 by 3000, the square runs from x = 2000 - 1500 = 500 to 3500 across the
                // full height, giving 3000 by 3000 source pixels.
                if (inWidth >= inHeight) {
                    rect = new Rect(
                            (inWidth / 2) - (inHeight / 2),
                            0,
                            (inWidth / 2) - (inHeight / 2) + inHeight,
                            inHeight
                    );
                } else {
                    rect = new Rect(
                            0,
                            (inHeight / 2) - (inWidth / 2),
                            inWidth,
                            (inHeight / 2) - (inWidth / 2) + inWidth
                    );
                }

                bmp = decoder.decodeRegion(rect, options);
                if(bmp != null) {
                    // Only the region path is rotated; the matrix holds just the EXIF rotation,
                    // and filtering is enabled.
                    bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);
                } else {
                    // If region decoding returns null, the whole image is decoded with no crop,
                    // rotation or sampling.
                    FileInputStream fallbackStream = new FileInputStream(file);
                    bmp = BitmapFactory.decodeStream(fallbackStream);
                    fallbackStream.close();
                }
                decoder.recycle();
            }
            else {
                // With no region decoder, the whole image is decoded with no crop, rotation or
                // sampling.
                FileInputStream fallbackStream = new FileInputStream(file);
                bmp = BitmapFactory.decodeStream(fallbackStream);
                fallbackStream.close();
            }

            // Scales to exactly requestWidth by requestHeight without filtering when either
            // original side reaches the request. A null bitmap here throws NullPointerException,
            // which is reported as IllegalAccessException.
            if ((inWidth >= requestWidth) || (inHeight >= requestHeight)) {
                bmp = Bitmap.createScaledBitmap(bmp, requestWidth, requestHeight, false);
            }

            return bmp;
        }
        catch (IOException e) {
            throw new IllegalAccessException("IOException error");
        }
        catch (NullPointerException e) {
            throw new IllegalAccessException("NullPointerException error");
        }
        finally {
            try {
                if (decoder != null) {
                    decoder.recycle();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * A null context makes this a no-op; otherwise the string resource is resolved and passed to
     * the String overload.
     */
    public static void showToast(Context context, int resId){

        if(context == null) {
            return;
        }

        showToast(context, context.getString(resId));
    }

    /**
     * Shows a long-duration toast centered on the screen, and does nothing for a null context.
     */
    public static void showToast(Context context, String message){

        if(context == null) {
            return;
        }
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }
}

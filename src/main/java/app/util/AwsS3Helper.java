/*
 * Builds a single shared S3 client from string resources and moves images between local files and
 * S3 with TransferUtility. The client is created lazily on first use and cached in a static field,
 * and each transfer method builds a new TransferUtility over it. Downloads go either to a computed
 * monthly-card key or to a key cut out of a full object URL. Uploads send a local file under a
 * generated key and report the resulting URL through an Rx Subscriber.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

import co.velririx.albus.china.R;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;

import java.io.File;
import java.util.Calendar;
import java.util.UUID;

import rx.Subscriber;
import timber.log.Timber;

public class AwsS3Helper {

    /**
     * Filled by getS3Client on first call and reused by every later transfer.
     */
    public static AmazonS3Client s3Client;

    /**
     * Starts an asynchronous download of one month's card image into the persistent monthly_small
     * directory and returns the observer that tracks it.
     */
    public static TransferObserver downloadMonthlyCard2(Context context, long monthTimeMillis) {
        Timber.d("### downloadMonthlyCard()");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(monthTimeMillis);

        // Calendar.MONTH is zero-based, so March gives 2 + 1 = 3 for the resource format.
        String sourceFileName = context.getString(R.string.month_file_name, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        Timber.d("### downloadMonthlyCard(): fileName: " + sourceFileName);
        File targetPath = FileStorage.getMonthlySmallFile(context, sourceFileName);

        // Sets up the SDK's network-loss handling before any transfer is started.
        TransferNetworkLossHandler.getInstance(context);

        TransferUtility transferUtility = TransferUtility.builder()
                .s3Client(getS3Client(context))
                .context(context)
                .build();

        Resources resources = context.getResources();
        String WORLD_CARD_PREFIX = "app/monthly_cards/512/monthly_card/";
        String bucketName = resources.getString(R.string.s3_bucket_name_assets);
        // For example, a file name "2024_03.png" gives the key
        // "app/monthly_cards/512/monthly_card/2024_03.png".
        String key = WORLD_CARD_PREFIX + sourceFileName;

        return transferUtility.download(bucketName, key, targetPath);
    }

    /**
     * Only the first call builds the client, so the resources of the first Context passed in
     * decide the credentials and endpoint for every caller.
     */
    public static AmazonS3Client getS3Client(Context context) {
        if (s3Client == null) {
            Resources resources = context.getResources();
            String host = resources.getString(R.string.s3_access_key);
            String secret = context.getResources().getString(R.string.s3_secret_key);
            BasicAWSCredentials mCredentials = new BasicAWSCredentials(host, secret);
            Region region = Region.getRegion(Regions.AP_NORTHEAST_1);
            s3Client = new AmazonS3Client(mCredentials, region);
            // The endpoint from resources replaces the default host of the region set just above.
            s3Client.setEndpoint(resources.getString(R.string.s3_endpoint));
        }
        return s3Client;
    }

    /**
     * The URL must contain the bucket name followed by "/"; the key is everything after the first
     * such match. For example, ".../mybucket/a/b.jpg" gives "a/b.jpg".
     */
    public static TransferObserver downloadByUrl(Context context, String imageUrl, File targetFile) {
        String key = imageUrl.substring(imageUrl.indexOf(context.getString(R.string.s3_bucket_name) + "/") + context.getString(R.string.s3_bucket_name).length() + 1);

        TransferNetworkLossHandler.getInstance(context);

        TransferUtility transferUtility = TransferUtility.builder()
                .s3Client(getS3Client(context))
                .context(context)
                .build();

        return transferUtility.download(context.getString(R.string.s3_bucket_name), key, targetFile);
    }

    /**
     * Uploads the file at path and calls subscriber.onNext with its URL, then onCompleted, once S3
     * reports success.
     */
    public static void upload(Context context, Subscriber<? super String> subscriber, String path, String eventId) {
        // Takes the last two digits of server time, 0 to 99 for a non-negative time, so 1234 ms
        // gives 34 to format into the directory prefix.
        final int ret = (int) (TimeUtils.getServerTimeMillis() % 100L);
        String fileKey = String.format(context.getString(R.string.prefix_dir), ret);

        // An empty eventId leaves the prefix unchanged; any other value is appended directly, with
        // no separator added.
        if(!"".equals(eventId)) {
            fileKey = fileKey + eventId;
        }

        String fileAutoCropKey = fileKey + context.getString(R.string.prefix_auto_crop);
        // A random UUID in the name keeps two uploads in the same prefix from using the same key.
        String fileName = fileAutoCropKey + String.format(context.getString(R.string.file_jpg), UUID.randomUUID());
        Timber.d("### uploadAwsS3 : " + fileName);

        TransferUtility transferUtility = TransferUtility.builder()
                .s3Client(getS3Client(context))
                .context(context)
                .build();
        final Resources resources = context.getResources();
        final TransferObserver o = transferUtility.upload(resources.getString(R.string.s3_bucket_name), fileName, new File(path), new ObjectMetadata());
        o.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED reaches the subscriber here; other states such as paused or
                // canceled send it nothing.
                if (state == TransferState.COMPLETED) {
                    // The URL is endpoint + bucket + "/" + key, so the endpoint resource is
                    // expected to end with "/".
                    String resultUrl = resources.getString(R.string.s3_endpoint) + resources.getString(R.string.s3_bucket_name) + "/" + fileName;
                    Timber.d("### uploadAwsS3 : " + resultUrl);
                    subscriber.onNext(resultUrl);
                    subscriber.onCompleted();
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }

            @Override
            public void onError(int id, Exception ex) {
                Timber.e(ex);
                subscriber.onError(ex);
            }

        });

    }

    /**
     * Returns null for a null or empty url or one without the bucket name, or otherwise the text
     * after the bucket name and one more character.
     */
    public static String extractS3Key(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }

        String bucketName = context.getString(R.string.s3_bucket_name);
        // Unlike downloadByUrl, this matches the bare bucket name, so the first occurrence
        // anywhere in the URL counts.
        int i = url.indexOf(bucketName);

        if (i == -1) {
            return null;
        }

        return url.substring(i + bucketName.length() + 1);
    }
}

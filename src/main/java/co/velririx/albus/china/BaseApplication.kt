package co.velririx.albus.china

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.work.Configuration
import app.chat.MessageClickListener
import app.chat.PushCallback
import app.chat.UrlClickListener
import app.helper.AppKoinInitializer
import app.util.UnicornImageLoaderImpl
import app.util.navigation.AppNavigator
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.google.firebase.FirebaseApp
import com.squareup.picasso.Picasso
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.tendcloud.appcpa.TalkingDataAppCpa
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber

/**
 * The application: starts Koin, plants the log tree and sets up the customer-service chat, the
 * push service and TalkingData before any screen runs.
 */
open class BaseApplication : Application(), Configuration.Provider {

    /** Opens the in-app web view for links tapped in the customer-service chat. */
    val navigatorLazy: Lazy<AppNavigator> = inject()

    override fun onCreate() {
        super.onCreate()

        // Crashlytics hands uncaught exceptions on to the handler it found; a phone always has
        // one, a plain JVM (as a test runner's) has none, so it gets the JVM's own printing.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                System.err.print("Exception in thread \"${thread.name}\" ")
                e.printStackTrace()
            }
        }
        // FirebaseInitProvider does this first on a phone; a host that runs no providers (as a
        // test runner) gets the same default app here. FirebaseAnalytics and FirebaseCrashlytics
        // read it, the latter in many catch blocks.
        FirebaseApp.initializeApp(this)

        // A new Application (as under a test runner) starts a new Koin with its own context.
        stopKoin()
        startKoin(GlobalContext, AppKoinInitializer(this))

        // Picasso's provider hands it the context on a phone; without it Picasso.get() fails, so
        // the app's own instance is set here.
        try {
            Picasso.get()
        } catch (e: IllegalStateException) {
            Picasso.setSingletonInstance(Picasso.Builder(this).build())
        }

        if (Timber.treeCount() == 0) {
            Timber.plant(Timber.DebugTree())
        }

        initSupportChat()
        initPush()
        createNotificationChannel()
        TalkingDataAppCpa.init(this, TALKING_DATA_APP_ID, TALKING_DATA_CHANNEL_ID)
    }

    private fun initSupportChat() {
        val options = YSFOptions().apply {
            onMessageItemClickListener = MessageClickListener
            onBotEventListener = UrlClickListener(this@BaseApplication)
        }
        Unicorn.init(this, QIYU_APP_KEY, options, UnicornImageLoaderImpl(this))
    }

    private fun initPush() {
        PushServiceFactory.init(this)
        PushServiceFactory.getCloudPushService().register(this, PushCallback())
    }

    /**
     * The channel the reminders and notices are posted to (R.string.push_notice): from Android 8
     * on, a notification posted to a channel that does not exist is not shown.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = getString(R.string.push_notice)
            getSystemService(NotificationManager::class.java)
                .createNotificationChannel(NotificationChannel(id, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
    }

    /** WorkManager (the photo and jacket upload workers) starts on first use with this configuration. */
    // The app runs in its default process, named after its package: WorkManager runs work only there.
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setDefaultProcessName(packageName).build()

    companion object {
        private const val QIYU_APP_KEY = "YOUR_QIYU_APP_KEY"
        private const val TALKING_DATA_APP_ID = "YOUR_TALKING_DATA_APP_ID"
        private const val TALKING_DATA_CHANNEL_ID = "default"
    }
}

/*
 * Supplies a loader component, runs initialization work on one background thread and looks up the
 * single credential provider declared in this app's service metadata. initialize builds a pool of
 * at most one thread and hands DispatchRunnable both this object and the executor.
 * findAvailableProvider instantiates each declared class through a Context constructor and returns
 * one only when exactly one reports itself available.
 */
package credentials.init

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CredentialProvider
import app.DispatchRunnable
import app.loader.ContextLoaderComponent
import app.loader.ItemViewHolder
import app.loader.LoaderComponent
import app.loader.ModelLoaderRegistry
import com.bumptech.glide.c_2
import emoji.MetadataLoader
import emoji.NamedThreadFactory
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class CredentialProviderInitializer : MetadataLoader, ItemViewHolder {
    @JvmField
    val context: Context

    /**
     * The given context is kept as is, whereas the one-argument constructor stores the application
     * context.
     */
    constructor(context: Context, flag: Boolean) {
        this.context = context
    }

    constructor(context: Context) {
        this.context = context.applicationContext
    }

    override fun initialize(callback: c_2) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // Zero core threads plus core timeout let the lone worker exit after 15 idle seconds, and
        // the unbounded deque queues extra tasks so they run one at a time.
        val executor = ThreadPoolExecutor(
            /* corePoolSize = */ 0,
            /* maximumPoolSize = */ 1,
            /* keepAliveTime = */ 15L,
            /* unit = */ TimeUnit.SECONDS,
            /* workQueue = */ LinkedBlockingDeque(),
            /* threadFactory = */ threadFactory,
        ).apply { allowCoreThreadTimeOut(true) }
        executor.execute(DispatchRunnable(12, this@CredentialProviderInitializer, callback, executor))
    }

    fun findAvailableProvider(): CredentialProvider? {
        val pkgInfo = context.packageManager.getPackageInfo(
            /* packageName = */ context.packageName,
            /* flags = */ PackageManager.GET_META_DATA or
                    PackageManager.GET_SERVICES
        )
        val providerNames = mutableListOf<String>()

        pkgInfo.services?.forEach { serviceInfo ->
            serviceInfo.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")?.let {
                providerNames.add(it)
            }
        }

        // toList copies without removing duplicates, so a name listed by two services is
        // instantiated twice.
        val uniqueNames = providerNames.toList()
        if (uniqueNames.isEmpty()) return null

        var selectedDevice: CredentialProvider? = null
        // For example, with names A (unavailable), B and C (both available), A is skipped, B is
        // kept, and C reaches the return and yields null. Any throwable while loading or checking
        // a class skips that name.
        for (name in uniqueNames) {
            try {
                val clazz = Class.forName(name)
                val ctor = clazz.getConstructor(Context::class.java)
                val instance = ctor.newInstance(context) as CredentialProvider
                val availOnDevice = instance.isAvailableOnDevice()
                if (!availOnDevice) continue
                if (selectedDevice == null) {
                    selectedDevice = instance
                    continue
                }
            } catch (e: Throwable) {
                continue
            }
            // More than one available provider: none is chosen
            return null
        }

        return selectedDevice

    }

    override fun getComponent(appRegistry: ModelLoaderRegistry): LoaderComponent {
        return ContextLoaderComponent(context, 2)
    }
}

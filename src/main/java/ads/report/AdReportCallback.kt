/*
 * Implements several unrelated callback interfaces in one class: a QR-only barcode Writer, a Glide
 * model loader factory and uncaught-throwable strategy, a mediation privacy config, and a report
 * callback. The constructor's type value only changes how handle behaves, and no other member
 * reads it. The short encode overload forwards to the long one. The long one validates its input,
 * encodes with ZXing's Encoder, and scales the module matrix into a bitmap at least as large as
 * requested. The report callbacks read the channel and oaid from application-level accessors at
 * the moment they run.
 */
package ads.report

import android.util.Log
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bytedance.sdk.openadsdk.d_2
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.Writer
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import com.cysania.android.barcode.ApplicationAccessor
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.ktslwnykq.ad.event.MiEventReporter.ReportCallback
import com.umeng.analytics.MobclickAgent
import com.google.zxing.common.BitMatrix
import x.DelegatingModelLoader
import x.SourceModel
import java.io.InputStream
import java.util.HashMap
import java.util.LinkedList

/**
 * 多个回调接口的共用实现；handle 的行为由 type 决定
 */
class AdReportCallback(val type: Int) : UncaughtThrowableStrategy, Writer,
    ModelLoaderFactory<SourceModel, InputStream>,
    ReportCallback, IMediationPrivacyConfig {
    @Throws(WriterException::class)
    override fun encode(
        contents: String,
        format: BarcodeFormat?,
        width: Int,
        height: Int
    ): BitMatrix {
        // Passing null hints means error correction level L and a quiet zone of 4 modules are
        // used.
        return encode(contents, format, width, height, null)
    }

    @Throws(WriterException::class)
    override fun encode(
        contents: String,
        format: BarcodeFormat?,
        width: Int,
        height: Int,
        hints: MutableMap<EncodeHintType?, *>?
    ): BitMatrix {
        // These checks reject only an empty string, a non-QR format or a negative width or height,
        // each with IllegalArgumentException. Zero dimensions pass, and the output then just grows
        // to the QR size.
        require(contents.isNotEmpty()) { "Found empty contents" }
        require(format == BarcodeFormat.QR_CODE) {
            ("Can only encode QR_CODE, but got $format")
        }
        require(!(width < 0 || height < 0)) {
            ("Requested dimensions are too small: " + width + 'x' +
                    height)
        }

        var errorCorrectionLevel = ErrorCorrectionLevel.L
        var quietZone = 4
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint value becomes a level through its toString, so it must print as an enum
                // name such as "M". Anything else makes valueOf throw IllegalArgumentException.
                errorCorrectionLevel =
                    ErrorCorrectionLevel.valueOf(hints[EncodeHintType.ERROR_CORRECTION].toString())
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                // The margin hint sets the quiet zone in modules per side and must print as an
                // integer, otherwise toInt throws NumberFormatException.
                quietZone = hints[EncodeHintType.MARGIN].toString().toInt()
            }
        }

        // The same hints map goes on to the Encoder, so other hint types that it reads still take
        // effect.
        val code =
            Encoder.encode(
                contents,
                errorCorrectionLevel,
                hints
            )
        val input = code.matrix
        checkNotNull(input)

        val inputWidth = input.width
        val inputHeight = input.height
        // qrWidth counts the quiet zone on both sides, so a 25-module matrix with quietZone 4
        // gives 33.
        val qrWidth = inputWidth + (quietZone * 2)
        val qrHeight = inputHeight + (quietZone * 2)
        val outputWidth: Int = maxOf(width, qrWidth)
        val outputHeight: Int = maxOf(height, qrHeight)

        // multiple is the whole pixel size of one module, taken from the tighter axis so the code
        // fits both output sides. It is at least 1 because the output is never smaller than the QR
        // size.
        val multiple: Int =
            minOf(outputWidth / qrWidth, outputHeight / qrHeight)
        // Padding includes both the quiet zone and the extra white pixels to accommodate the
        // requested
        // dimensions. For example, if input is 25x25 the qr will be 33x33. In order to pad this
        // out
        // to 100x100, the calculation is ((100 - 33) / 2 * N. difference in dimension is 67, so
        // the
        // padding is 33.5 on each side.
        // The resulting image will still be correctly fit into the requested dimensions.
        // No one
        // will notice that there is 1/2 pixel of padding difference from one edge to the
        // other. Also,
        // smaller dimensions will produce more padding than large ones.
        val leftPadding: Int = (outputWidth - (inputWidth * multiple)) / 2
        // For example, input 25x25, quietZone 4 and a requested 100x100 give qrWidth 33, multiple
        // 100 / 33 = 3, and padding (100 - 75) / 2 = 12 on the left and top. The quiet zone is
        // absorbed into this padding rather than drawn separately.
        val topPadding: Int = (outputHeight - (inputHeight * multiple)) / 2

        // A new BitMatrix starts all clear, so only set modules need writing and the padding stays
        // white.
        val output = BitMatrix(outputWidth, outputHeight)

        run {
            var y: Int = 0
            var outputY: Int = topPadding
            while (y < inputHeight) {
                var x: Int = 0
                var outputX: Int = leftPadding
                while (x < inputWidth) {
                    // Write the multiple rectangle only if the input value is set.
                    if (input.get(x, y).toInt() == 1) {
                        // Each set module becomes a multiple-by-multiple square. x and outputX
                        // advance together, so outputX always equals leftPadding + x * multiple.
                        output.setRegion(outputX, outputY, multiple, multiple)
                    }
                    x++
                    outputX += multiple
                }
                y++
                outputY += multiple
            }
        }
        return output
    }

    /**
     * Builds a SourceModel to InputStream loader by asking the multi factory for a loader of that
     * same pair and wrapping it in DelegatingModelLoader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<SourceModel, InputStream> =
        DelegatingModelLoader(multiFactory.build(SourceModel::class.java, InputStream::class.java), 1)

    /**
     * No resources are held here, so teardown has nothing to release.
     */
    override fun teardown() {}
    /**
     * Both the custom app list and the device IMEI list are a new empty LinkedList on every call.
     */
    override fun getCustomAppList(): MutableList<Any?>? {
        return LinkedList()
    }

    override fun getCustomDevImeis(): MutableList<Any?>? {
        return LinkedList()
    }

    /**
     * The privacy answers are fixed: personal-ad limiting is off, programmatic recommendation is
     * on, and isCanUseOaid allows oaid use.
     */
    override fun isLimitPersonalAds(): Boolean {
        return false
    }

    override fun isProgrammaticRecommend(): Boolean {
        return true
    }


    /**
     * With type 0, a non-null throwable is only logged, and only when the GlideExecutor tag is
     * loggable at ERROR. Any other type rethrows it wrapped in a RuntimeException on the calling
     * thread. A null throwable is ignored in both cases.
     */
    override fun handle(t: Throwable?) {
        when (type) {
            0 -> if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
                Log.e("GlideExecutor", "Request threw uncaught throwable", t)
            }

            else -> if (t != null) {
                throw RuntimeException("Request threw uncaught throwable", t)
            }
        }
    }

    override fun onFailure(message: String) {
        // A failed report is logged and recorded as an analytics event with the channel, the
        // channel prefixed to the oaid, and the failure message.
        Log.e(TAG, "上报失败: $message")

        val data = HashMap<String, Any>()
        data["channel"] = ApplicationAccessor.getChannel()
        data["oAid"] = ApplicationAccessor.getChannel() + RemoteControlApplication.oaid
        data["error"] = message
        MobclickAgent.onEventObject(
            ApplicationAccessor.getInstance(), "ASCRIBE_FAIL", data
        )
    }

    /**
     * Unlike onFailure, this path sends no analytics event.
     */
    override fun onSuccess(message: String) {
        Log.d(TAG, "上报成功: $message")
        // On success d_2.reportAttribution gets the app instance, then the instance, the oaid and
        // the channel.
        d_2.reportAttribution(ApplicationAccessor.getInstance())
        d_2.reportAttribution(
            ApplicationAccessor.getInstance(),
            RemoteControlApplication.oaid,
            ApplicationAccessor.getChannel(),
        )
    }

    override fun isCanUseOaid(): Boolean {
        return true
    }

    companion object {
        /**
         * This is the same tag string AdEventHelper uses, so report results appear under one tag.
         */
        private const val TAG = "AdEventHelper"
    }
}

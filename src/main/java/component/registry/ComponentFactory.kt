/*
 * Bundles implementations of several single-method interfaces into one object, so the same class
 * can serve extractor loading, codec ranking, bundle restoring, insets handling, JSON parsing and
 * component creation. Only readFromJson and createComponent give kind any effect; the other
 * overrides behave the same for every instance. createComponent maps kinds 0 through 5 to separate
 * registrar calls and sends any other kind to a fallback call. readFromJson handles 6 and 7
 * specially and sends everything else to generic object parsing.
 */
package component.registry

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import android.view.View
import android.view.ViewGroup
import app.view.InsetsListener
import app.view.WindowInsetsInfo
import callback.Callback
import codec.CodecInfo
import codec.PlaylistParser
import com.google.android.exoplayer2.drm.e_2
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentKey
import components.Container
import components.InstanceFactory
import extractor.Extractor
import extractor.ExtractorSet
import hooks.Hook
import java.lang.reflect.Constructor
import java.util.concurrent.ScheduledExecutorService
import media.MediaGroup
import mediautil.ListenerList
import mediautil.ValueConsumer
import platform.VersionComponent
import platform.VersionInfo
import platform.VersionPublisher
import platform.VersionRegistry
import reportjson.JsonTransform
import reportmodel.ReportFile

/** Implements several single-method interfaces in one class; [kind] picks the variant where they differ. */
class ComponentFactory(val kind: Int) :
    Restorable.Factory,
    ValueConsumer,
    ExtractorSet.Loader.ConstructorSupplier,
    PlaylistParser.Ranker,
    Hook,
    VersionComponent.ContextReader,
    JsonTransform.Parser,
    InsetsListener,
    ListenerList.Event,
    InstanceFactory {

    /**
     * Loads the class by name on each call; a missing class, a class that is not an Extractor, or
     * one without a public no-argument constructor throws instead of returning.
     */
    override fun midiExtractorConstructor(): Constructor<out Extractor> =
        Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(Extractor::class.java)
            .getConstructor()

    /**
     * Throws ClassCastException when given anything other than an e_2.a_2.
     */
    override fun accept(objectToConfigure: Any) {
        (objectToConfigure as e_2.a_2).a()
    }

    /**
     * Ranks by name prefix only: a codec named OMX.google.x scores 1 and any other name scores 0;
     * an argument that is not a CodecInfo throws.
     */
    override fun rank(codecInfo: Any): Int {
        val name = (codecInfo as CodecInfo).name
        return if (name.startsWith("OMX.google")) 1 else 0
    }

    override fun fromBundle(bundle: Bundle): Restorable {
        // The nested group bundle is required; if it is missing, the !! throws
        // NullPointerException before anything else is read.
        val group = MediaGroup.CREATOR.fromBundle(bundle.getBundle(TrackSet.Group.KEY_GROUP)!!) as MediaGroup
        // Absent track arrays default to zeroed arrays sized to the group, so a group of 3 gets
        // states [0,0,0] and selections [false,false,false].
        val parsedTrackGroupArray = bundle.getIntArray(TrackSet.Group.KEY_TRACK_STATES) ?: IntArray(group.length)
        val parsedTrackSelected = bundle.getBooleanArray(TrackSet.Group.KEY_TRACK_SELECTED) ?: BooleanArray(group.length)
        val keepAllTracksWithUnsupportedCodec = bundle.getBoolean(TrackSet.Group.KEY_KEEP_UNSUPPORTED, false)
        return TrackSet.Group(
            group,
            keepAllTracksWithUnsupportedCodec,
            parsedTrackGroupArray,
            parsedTrackSelected
        )
    }


    /**
     * Copies the top inset into the view's top margin and returns the same insets object
     * unchanged.
     */
    override fun applyWindowInsets(view: View, insets: WindowInsetsInfo): WindowInsetsInfo {
        try {

            // A view whose layout params are not margin params throws here; the catch below prints
            // the error and leaves the view unchanged.
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            val curInset = insets.impl.getInsetsIgnoringVisibility(7)
            params.topMargin = curInset.top
            // Reassigning the params makes the view request a new layout, which applies the
            // changed margin.
            view.layoutParams = params

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return insets
    }

    override fun readFromJson(reader: JsonReader): Any =
        when (kind) {
            7 -> JsonTransform.readFromContentHashFile(reader)
            // Reads one JSON object into a ReportFile; unknown keys are skipped, and a repeated
            // key keeps its last value.
            6 -> {
                    var filename: String? = null
                    var rawContents: ByteArray? = null
                    reader.beginObject()
                    while (reader.hasNext()) {
                        val name = reader.nextName()
                        when (name) {
                            "filename" -> filename = reader.nextString() ?: throw NullPointerException("Null filename")
                            "contents" -> {
                                // The contents arrive as Base64 without line wrapping; malformed
                                // text makes decode throw IllegalArgumentException.
                                rawContents =
                                    Base64.decode(reader.nextString(), Base64.NO_WRAP)
                                        ?: throw NullPointerException("Null contents")
                            }
                            else -> reader.skipValue()
                        }
                    }
                    reader.endObject()
                    // Both fields are required; if both are absent, the message reads "Missing
                    // required properties: filename contents".
                    val readFile = if (filename == null || rawContents == null) {
                        var missingFields = ""
                        if (filename == null) {
                            missingFields += " filename"
                        }
                        if (rawContents == null) {
                            missingFields += " contents"
                        }
                        throw IllegalStateException("Missing required properties:$missingFields")
                    } else {
                        ReportFile(filename, rawContents)
                    }
                    readFile
            }
            else -> JsonTransform.parseObject(reader)
        }


    override fun createComponent(container: Container): Any? = when (kind) {
        0 -> AbtRegistrar.a(container)
        // Ignores the container and casts the registrar's shared value; anything other than a
        // ScheduledExecutorService throws.
        1 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        2 -> TransportRegistrar.a(container)
        3 -> FirebaseInstallationsRegistrar.a(container)
        4 -> {
            // Collects every VersionInfo registered in the container.
            val archComponentProvider = container.getAll(ComponentKey.of(VersionInfo::class.java))
            // The registry is created lazily and then shared; the second read inside the lock
            // stops two racing threads from each creating one.
            var registry = VersionRegistry.instance
            if (registry == null) {
                synchronized(VersionRegistry::class.java) {
                    registry = VersionRegistry.instance
                    if (registry == null) {
                        registry = VersionRegistry()
                        VersionRegistry.instance = registry
                    }
                }
            }

            VersionPublisher(archComponentProvider, registry)
        }
        5 -> FirebaseSessionsRegistrar.a(container)
        else -> FirebaseSessionsRegistrar.f(container)
    }

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> {
                listener as Callback
            }
            else -> {
                listener as Callback
            }
        }
    }

    /**
     * Returns the minimum SDK level as text, so 21 gives "21", and returns an empty string when
     * applicationInfo is null.
     */
    override fun getMinSdkVersion(context: Context): String {
        val sdkVersion = context.applicationInfo
        return if (sdkVersion != null) sdkVersion.minSdkVersion.toString() else ""
    }

    constructor(info: Callback.Info, index: Int, value: Long) : this(1)

    constructor(info: Callback.Info, value: Long, index: Int) : this(0)

}

/*
 * Parses a weights file into named tensors, renames them through WeightsModel.keyMapping, builds a
 * WeightsModel, and then, for each model task in slaves, loads or downloads that task's rule file
 * with a callback carrying the new model. The same slaves list serves as the cue list that invoke
 * hands to a player listener, so its element type depends on which method the instance serves. A
 * failure while reading, renaming or building leaves the model null, and no task is processed.
 */
package app.shared

import app.ads2.BuilderUtil
import app.callbacks.MultiCallback
import app.download.FileDownloadTask
import app.exoplayer.PlaybackPlayer
import app.exoutil.ExoListenerRegistry
import app.guard.CrashShield
import app.mediautil.MediaListenerRegistry
import app.ml.ModelFiles
import app.ml.ModelRegistry
import app.ml.Tensor
import app.ml.WeightsModel
import app.text.Encodings
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import org.json.JSONObject

class CueFileLoader(
    val slaves: List<Any?>,
    val kind: Int
) : MediaListenerRegistry.Event,
    FileDownloadTask.Callback,
    ExoListenerRegistry.Event {

    override fun loadFile(file: File) {
        val userConfig = WeightsModel.keyMapping
        var userSettings: HashMap<String, Tensor>? = null
        if (!CrashShield.isDisabled(ModelFiles::class.java)) {
            try {
                // Layout: 4-byte little-endian header length, JSON header of tensor shapes, then float data
                val fileInputStream = FileInputStream(file)
                // The stream is closed whether or not the read succeeds.
                val bytes = DataInputStream(fileInputStream).use { dataInputStream ->
                    ByteArray(fileInputStream.available()).also { dataInputStream.readFully(it) }
                }
                val fileLength = bytes.size
                // Nothing is parsed, and the weights stay null, unless the file holds the 4 length
                // bytes plus the whole header; a header length of 20 needs at least 24 bytes.
                if (fileLength >= 4) {
                    val lengthBuffer = ByteBuffer.wrap(bytes, 0, 4)
                    lengthBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    val headerLength = lengthBuffer.getInt()
                    val metadataOffset = 4 + headerLength
                    if (fileLength >= metadataOffset) {
                        val header = JSONObject(String(bytes, 4, headerLength, Encodings.DEFAULT))
                        val keys = header.names()
                        val keyCount = keys.length()
                        val keyNames = arrayOfNulls<String>(keyCount)
                        for (index in 0 until keyCount) {
                            keyNames[index] = keys.getString(index)
                        }
                        // Sorting fixes the order in which tensors are read from the data section,
                        // each one starting where the previous one ended.
                        if (keyCount > 1) {
                            Arrays.sort(keyNames)
                        }
                        val hashMap = HashMap<String, Tensor>()
                        var offset = metadataOffset
                        var complete = true
                        for (key in keyNames) {
                            if (key != null) {
                                val shape = header.getJSONArray(key)
                                val numDimensions = shape.length()
                                val dimensions = IntArray(numDimensions)
                                // The element count is the product of the shape's dimensions at 4
                                // bytes each: shape [2,3] gives 6 floats and 24 bytes, and an
                                // empty shape gives 1 element.
                                var dataSize = 1
                                for (index in 0 until numDimensions) {
                                    dimensions[index] = shape.getInt(index)
                                    dataSize *= dimensions[index]
                                }
                                val dataByteCount = dataSize * 4
                                val tensorEndOffset = offset + dataByteCount
                                // One tensor that runs past the end of the file marks the whole
                                // file incomplete, so no tensors are kept, not even earlier ones.
                                if (tensorEndOffset > fileLength) {
                                    complete = false
                                    break
                                }
                                val dataBuffer = ByteBuffer.wrap(bytes, offset, dataByteCount)
                                dataBuffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(dimensions)
                                // Reads dataSize little-endian floats into the tensor's data
                                // array.
                                dataBuffer.asFloatBuffer().get(tensor.data, 0, dataSize)
                                hashMap[key] = tensor
                                offset = tensorEndOffset
                            }
                        }
                        if (complete) {
                            userSettings = hashMap
                        }
                    }
                }
            } catch (e: Exception) {
                // a malformed file leaves the weights unset
            } catch (t: Throwable) {
                CrashShield.handle(ModelFiles::class.java, t)
            }
        }
        var mappedUserSettings: HashMap<String, Tensor>? = null
        if (userSettings != null) {
            var remapFailed = false
            val remapped = HashMap<String, Tensor>()
            var userConfigMap: Map<String, String>? = null
            if (!CrashShield.isDisabled(WeightsModel::class.java)) {
                try {
                    userConfigMap = WeightsModel.keyMapping
                } catch (t: Throwable) {
                    CrashShield.handle(WeightsModel::class.java, t)
                }
            }
            // Keys listed in keyMapping are renamed and other keys pass through unchanged, all of
            // them when keyMapping could not be read. A mapping to null drops the whole remapped set.
            for ((key, value) in userSettings) {
                val remappedKey: String?
                if (userConfigMap != null && userConfigMap.containsKey(key)) {
                    remappedKey = userConfigMap[key]
                    if (remappedKey == null) {
                        remapFailed = true
                        break
                    }
                } else {
                    remappedKey = key
                }
                remapped[remappedKey] = value
            }
            mappedUserSettings = if (remapFailed) null else remapped
        }
        // An exception from the WeightsModel constructor gives null, just like missing weights.
        val newSettings = if (mappedUserSettings != null) {
            try {
                WeightsModel(mappedUserSettings)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (newSettings != null) {
            for (task in slaves as List<ModelRegistry.ModelTask>) {
                // The rule file name is built from the task name, an underscore, the variant and
                // "_rule" through appendAndBuild.
                val name = BuilderUtil.appendAndBuild(
                    StringBuilder().append(task.name).append('_'),
                    task.variant,
                    "_rule"
                )
                val callback = MultiCallback(7, task, newSettings)
                val file2 = File(ModelFiles.directory(), name)
                val url = task.url
                // A task with no url, or whose file already exists in the model directory, loads
                // the local path directly, even when that file is missing. Otherwise the file is
                // downloaded there first and then handed to the same callback.
                if (url == null || file2.exists()) {
                    callback.loadFile(file2)
                } else {
                    FileDownloadTask(url, file2, callback).execute(*emptyArray<String>())
                }
            }
        }
    }

    /**
     * Kind 0 sends slaves as cues to one listener type; every other kind sends them to
     * PlaybackPlayer.Listener.
     */
    override fun invoke(player: Any?) {
        when (kind) {
            0 -> (player as androidx.media3.common.o_2.c_2).onCues(slaves)
            else -> (player as PlaybackPlayer.Listener).onCues(slaves)
        }
    }
}

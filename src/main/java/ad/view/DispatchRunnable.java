/*
 * Runs one deferred action chosen by an integer opcode, with two untyped arguments cast to
 * whatever that branch expects. Opcode 0 turns a metrics message into JSON, logs it,
 * Base64-encodes its UTF-8 bytes and sends it through AdNetwork. Opcodes 1 to 5 forward the pair
 * to static helpers, and every other opcode takes the default branch. The caller must supply first
 * and second of the types the chosen branch casts to, or run() throws ClassCastException.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import android.support.v4.media.a_2;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.vungle.ads.internal.load.c_2$c;
import com.vungle.ads.l0_2$b;
import com.vungle.ads.l0_2$c;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {

    /**
     * Picks the branch in run(); any value outside 0 to 5 takes the default branch, so there is no
     * invalid opcode.
     */
    public final int opcode;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                final com.my.target.u1_2 message = (com.my.target.u1_2) this.first;
                Context context = (Context)this.second;

                // Top-level keys are copied from message.a, and each message.b entry becomes an
                // events element; for example, an entry x mapped to 3 gives
                // {"type":"x","value":3}.
                JSONObject jSONObject = new JSONObject();
                // If a put fails partway, the exception is dropped and the object built so far is
                // still logged and sent.
                try {
                    for (Map.Entry<String, Object> entry : message.a.entrySet()) {
                        jSONObject.put(entry.getKey(), entry.getValue());
                    }
                    JSONArray jSONArray = new JSONArray();
                    jSONObject.put("events", jSONArray);
                    for (Map.Entry<String, Object> entry : message.b.entrySet()) {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("type", entry.getKey());
                        jSONObject2.put("value", entry.getValue());
                        jSONArray.put(jSONObject2);
                    }
                } catch (Throwable th) {
                }
                String jSONObject3 = jSONObject.toString();
                a_2.e0(null, "MetricMessage: Send metrics message - \n " + jSONObject3);

                // Base64.DEFAULT inserts line breaks into the encoded output, so the payload sent
                // may span several lines.
                String base64String = Base64.encodeToString(jSONObject3.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                new AdNetwork().send(context, "https://ad.mail.ru/sdk/ms/", base64String, null);
                break;
            }
            case 1: {
                BiddingBaseManager.b((BiddingBaseManager)this.first, (String)this.second);
                break;
            }
            case 2: {
                l0_2$b.b((com.vungle.ads.l0_2)this.first, (com.vungle.ads.k1_2)this.second);
                break;
            }
            case 3: {
                l0_2$c.a((ImageView) this.first, (Bitmap) this.second);
                break;
            }
            case 4: {
                com.vungle.ads.internal.j_2.a((com.vungle.ads.internal.j_2) this.first, (com.vungle.ads.k1_2) this.second);
                break;
            }
            case 5: {
                c_2$c.b((com.vungle.ads.internal.load.c_2)this.first, (com.vungle.ads.internal.downloader.c_2)this.second);
                break;
            }
            // The default case covers every opcode of 6 or more and every negative opcode, all
            // with the same casts.
            default: {
                com.vungle.ads.internal.network.e_2.b((com.vungle.ads.internal.network.e_2)this.first, (String)this.second);
            }
        }
    }
}

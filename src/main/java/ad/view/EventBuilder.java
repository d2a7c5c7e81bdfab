/*
 * Collects an event's id and optional fields, then hands the event to TaskExecutor.execute.
 */
package ad.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ironsource.jw;

public final class EventBuilder {
    
    @NonNull
    public final String eventId;
    public int code;
    @Nullable
    public String name;
    @Nullable
    public String payload;
    @Nullable
    public String source;
    @Nullable
    public String tag;
    
    
    public EventBuilder(@NonNull String eventId){
        this.eventId = eventId;
    }
    
    public static EventBuilder of(@NonNull String eventId){
        return new EventBuilder(eventId);
    }
    
    /**
     * The builder itself is wrapped with the context, not a copy of it, so set the fields before
     * calling send.
     */
    public final void send(@NonNull Context context){
       TaskExecutor.execute(new jw(1, this, context)); 
    }
}

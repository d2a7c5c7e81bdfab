/*
 * Section that counts one entry when it holds an AdSection and none otherwise; enabled starts as
 * true.
 */
package ad.view;

import androidx.annotation.Nullable;

public final class ListSection extends SectionBase {
    
    public boolean enabled = true;
    
    @Nullable
    public AdSection section;
    
    @Override
    public final int getCount(){
        return section == null ? 0 : 1;
    }
}

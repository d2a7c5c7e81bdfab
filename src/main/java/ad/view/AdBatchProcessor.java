/*
 * Prepares a banner section for display by copying its banner list and calling prepare() on each
 * banner's main image, second image, card images and icon image. It also collects images and
 * preloadable media into two lists according to the source's cache policy. Non-empty lists are
 * handed, with the context, to two other objects, and the image list's object also gets the
 * source's load timeout. An empty banner list is accepted only when the section's group has items;
 * otherwise the listener gets NO_BANNERS and null is returned, and in every other case the same
 * section object comes back.
 */
package ad.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;

public final class AdBatchProcessor extends android.support.v4.media.a_2 {
    
    @Override
    @Nullable
    public final SectionBase L (final SectionBase section, @NonNull LoadSettings source, @NonNull final e2.LoadListener adCallback, @NonNull final Context context){
        // The section must be a BannerSection, or the cast throws ClassCastException.
        BannerSection bannerSection = (BannerSection) section;
        
        // The loop runs over a copy, so it does not see changes made to the section's own banner
        // list while it runs.
        final ArrayList batch = new ArrayList(bannerSection.banners);
        
        // An empty banner list is still valid when the group holds items; the section is then
        // returned without queuing anything.
        if (batch.isEmpty()) {
            w.ItemGroup group = bannerSection.group;
            if (group == null || ((ArrayList) group.items).isEmpty()) {
                adCallback.onError(LoadError.NO_BANNERS);
                
                return null;
            }
        } else {
            ArrayList imagesToLoad = new ArrayList();
            ArrayList mediaToLoad = new ArrayList();
            // Policy 0 caches images and preloads media, 1 only caches images, 2 only preloads
            // media, and any other value does neither; for example, under policy 2 a banner's
            // media with preload set goes into mediaToLoad, but its images stay out of
            // imagesToLoad.
            int cachePolicy = source.cachePolicy;
            
            boolean cache = true;
            if (cachePolicy != 0 && cachePolicy != 1) {
                cache = false;
            }
            
            boolean isCache = cache;
            
            Iterator it = batch.iterator();
            
            while (it.hasNext()) {
                PlayableBanner banner = (PlayableBanner) it.next();
                AdData data = banner.adData;
                
                if (data != null) {
                    li.MediaData media = (li.MediaData) data.media;
                    if (media != null) {
                        if (cachePolicy == 0 || cachePolicy == 2) {
                            
                            if (media.preload) {
                                mediaToLoad.add(media);
                            }
                        }
                    }
                }
                
                li.ImageData imageBanner = banner.image;
                
                if (imageBanner != null) {
                    
                    // prepare() runs on every such image whatever the policy; only the queuing
                    // depends on isCache.
                    imageBanner.prepare();
                    
                    if (isCache) {
                        imagesToLoad.add(imageBanner);
                    }
                }
                
                li.ImageData imageBanner4by3 = banner.secondImage;
                
                if (imageBanner4by3 != null) {
                    
                    imageBanner4by3.prepare();
                    
                    if (isCache) {
                        imagesToLoad.add(imageBanner4by3);
                    }
                }
                
                ArrayList<BannerCard> nativeAds = banner.getCards();
                
                for (BannerCard nativeAd : nativeAds) {
                    li.ImageData imageCard = nativeAd.image;
                    
                    if (imageCard != null) {
                        
                       imageCard.prepare();
                       
                       if (isCache) {
                           imagesToLoad.add(imageCard);
                       }
                    }
                }
                
                com.my.target.f_2 icon = banner.icon;
                
                if (icon != null) {
                    
                    li.ImageData adIcon = icon.a;
                       
                    adIcon.prepare();
                    
                    if (isCache) {
                        imagesToLoad.add(adIcon);
                    }
                }
                
                // The end card is queued without prepare() and regardless of the cache policy.
                li.ImageData endCard = banner.endCard;
                
                if (endCard != null) {
                    imagesToLoad.add(endCard);
                }
            }
            
            // Nothing is created when no image was collected, for example under policy 2 when no
            // banner has an end card.
            if (imagesToLoad.size() > 0) {
                  
                 // The timeout from the load settings is copied onto the object and field d is set
                 // to null before a(context) is called.
                 com.my.target.z0_2 store = new com.my.target.z0_2(imagesToLoad);
                 store.c = source.loadTimeout;
                 store.d = null;
                 
                 store.a(context);
            }
            
            if (mediaToLoad.size() > 0) {
                new com.my.target.w1_2(mediaToLoad).a(context);
            }
        }
        
        return bannerSection;
    }
}

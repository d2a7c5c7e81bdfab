/*
 * Checks a parsed ListSection after loading. If it has no ad and its section is missing or empty,
 * an EMPTY_RESPONSE error is recorded and null is returned. In every other case the same object is
 * returned.
 */
package ad.view;

import android.content.Context;

import android.support.v4.media.a_2;

import java.util.ArrayList;

import model.Section;
import result.ResultCollector;

public final class PrepareRequestHandler extends a_2 {
  @Override
  public final SectionBase L(
      SectionBase bannerItem, BannerParams bannerParams, ResultCollector dataCollector, Context context) {
    ListSection sectionRouter = (ListSection) bannerItem;
    AdFormat parsedAd = sectionRouter.ad;
    if (parsedAd == null) {
      Section section = sectionRouter.section;
      if (section == null || ((ArrayList) section.items).isEmpty()) {
        dataCollector.addError(AdLoadError.EMPTY_RESPONSE);
        sectionRouter = null;
      }
    } else {
      // When the ad has adChoices, field a is passed in a one-element list to z0_2 with the slot
      // and ad ids, and a(context) is called; the return value does not depend on it.
      com.my.target.f_2 statBanner = parsedAd.adChoices;
      if (statBanner != null) {
        ArrayList list = new ArrayList<>();
        list.add(statBanner.a);
        com.my.target.z0_2 imageLoader = new com.my.target.z0_2(list);
        imageLoader.c = bannerParams.slotId;
        imageLoader.d = parsedAd.adId;
        imageLoader.a(context);
      }
    }

    return sectionRouter;
  }
}

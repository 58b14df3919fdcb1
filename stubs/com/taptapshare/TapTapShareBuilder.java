// Stand-in for TapTap's share kit (TapTap's SDK is served by no registry): share starts an intent
// toward the TapTap client with the builder's fields and image Uris, readable by the client. It
// answers 0, or 1 when the intent can't be started.
package com.taptapshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.taptap.sdk.core.TapTapSdk;

import java.util.ArrayList;

public class TapTapShareBuilder {
    private final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
            .setPackage(TapTapSdk.CLIENT_PACKAGE)
            .setType("text/plain");

    public TapTapShareBuilder addTitle(String title) {
        intent.putExtra("title", title);
        return this;
    }

    public TapTapShareBuilder addContents(String contents) {
        intent.putExtra("contents", contents);
        return this;
    }

    public TapTapShareBuilder addHashtagIds(String hashtagIds) {
        intent.putExtra("hashtagIds", hashtagIds);
        return this;
    }

    public TapTapShareBuilder addAppId(String appId) {
        intent.putExtra("appId", appId);
        return this;
    }

    public TapTapShareBuilder addGroupLabelId(String groupLabelId) {
        intent.putExtra("groupLabelId", groupLabelId);
        return this;
    }

    public TapTapShareBuilder addFooterImageUrls(ArrayList<Uri> imageUris) {
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris)
                .setType("image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return this;
    }

    public Share build() {
        return new Share(new Intent(intent));
    }

    public static class Share {
        private final Intent intent;

        Share(Intent intent) {
            this.intent = intent;
        }

        public int share(Activity activity) {
            TapTapSdk.requireInit();
            try {
                activity.startActivity(intent);
                return 0;
            } catch (ActivityNotFoundException e) {
                return 1;
            }
        }
    }
}

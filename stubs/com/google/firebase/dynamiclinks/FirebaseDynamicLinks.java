// Stand-in for Firebase Dynamic Links: the "short" link is built locally as <prefix>/?link=<link>.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.*;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public Builder createDynamicLink() {
        return new Builder();
    }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String prefix) {
            this.domainUriPrefix = prefix;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null) return Tasks.forException(new IllegalArgumentException("Link and domain prefix are required"));
            // Firebase asks its server for a short link; here the long link is only
            // percent-encoded into the link query parameter.
            Uri uri = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", link.toString()).build();
            return Tasks.forResult(new ShortDynamicLink(uri));
        }
    }
}

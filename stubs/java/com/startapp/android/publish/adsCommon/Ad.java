// Stand-in for the StartApp SDK, which no registry serves here: an ad that is either loaded or not.
package com.startapp.android.publish.adsCommon;

public class Ad {
    protected boolean loaded;
}

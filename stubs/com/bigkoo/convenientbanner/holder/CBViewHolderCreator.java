// Stand-in for Android-ConvenientBanner (com.bigkoo.convenientbanner), not served by Maven Central.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}

/*
 * Glide module that installs a configuration with a disk cache in the directory returned by
 * CacheUtil, but only if Glide has not been set up yet.
 */
package com.tellelio.shore.control.weight.glide;

import android.content.Context;

import app.net.CacheUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Once Glide is set up, later calls skip this block and leave the existing cache in place.
        if (!Glide.isSetup()) {
            GlideBuilder cacheBuilder = new GlideBuilder(context);
            // The size is 1000 * 1024 * 1024 = 1048576000 bytes, which fits in an int.
            cacheBuilder.setDiskCache(  DiskLruCacheWrapper.get(CacheUtil.getGlideCacheDir(), 1000 * 1024 * 1024));
            Glide.setup(cacheBuilder);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
        // register ModelLoaders here.
    }
}

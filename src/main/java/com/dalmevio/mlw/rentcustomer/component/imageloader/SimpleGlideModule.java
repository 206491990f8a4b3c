/*
 * Glide module whose applyOptions sets the decode format, a fixed disk cache and enlarged memory
 * limits when Glide builds its global instance; registerComponents adds nothing.
 */
package com.dalmevio.mlw.rentcustomer.component.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;

import java.io.File;

public class SimpleGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置默认bitmap格式为ARGB_8888
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

        // 设置磁盘缓存目录，目录名为glide_image_cache 默认内部缓存大小为250M

        File cacheDir = FileUtil.getCacheSubDir(context, "glide_image_cache");
        // 250 * 1024 * 1024 is 262,144,000 bytes, within int range. One cache instance is created
        // here, and the factory below returns it on every build.
        final DiskCache diskCache = DiskLruCacheWrapper.get(cacheDir, 250 * 1024 * 1024);
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                return diskCache;
            }
        });

        // The calculator derives default sizes from the device's memory and screen, and each is
        // raised by 20%: a 20 MB default memory cache becomes 24 MB, truncated to whole bytes by
        // the int cast.
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        int customMemoryCacheSize = (int) (1.2 * defaultMemoryCacheSize);
        int customBitmapPoolSize = (int) (1.2 * defaultBitmapPoolSize);

        builder.setMemoryCache(new LruResourceCache(customMemoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));


    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }


}

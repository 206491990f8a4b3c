/*
 * Keeps string values as files in a directory, one file per key, and caps the directory by total
 * bytes and by file count. openCache hands out one ACache per directory and process. Its
 * ACacheManager tracks the size, the count and a per-file timestamp map, and evicts the entry with
 * the oldest timestamp whenever a write would pass either cap. readString refreshes that
 * timestamp. If the stored text starts with a valid timestamp-and-lifetime header, it checks
 * expiry, deletes expired entries and strips the header. The totals start at zero and are filled
 * in by a background scan of the directory.
 */
package com.dalmevio.mlw.rentcustomer.component;

import android.content.Context;

import com.dalmevio.mlw.rentcustomer.model.builder.JsonString;
import com.dalmevio.mlw.rentcustomer.util.FileUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class ACache {
    /**
     * Registry of opened caches, keyed by absolute directory path plus the process suffix, so
     * repeated openCache calls for one directory return the same instance.
     */
    private static Map<String, ACache> cacheMap = new HashMap<String, ACache>();
    private ACacheManager manager;

    public static ACache getImageCache(Context context) {
        return getCacheInDir(context, "images");
    }

    private static ACache getCacheInDir(Context context, String directory) {
        // The image cache lives in the "images" cache subdirectory, limited to 50,000,000 bytes,
        // with a count limit of Integer.MAX_VALUE.
        return openCache(FileUtil.getCacheSubDir(context, directory),
                50 * 1000 * 1000,
                Integer.MAX_VALUE);
    }


    public static ACache openCache(File cacheDir, long maxSize, int maxCount) {
        ACache m;
        // The lookup key is "<absolute path>_<pid>". On a miss, a new cache is created and
        // registered under the same key.
        m = cacheMap.get(cacheDir.getAbsoluteFile() + processSuffix());
        if (m == null) {
            m = new ACache(cacheDir, maxSize, maxCount);
            cacheMap.put(cacheDir.getAbsolutePath() + processSuffix(), m);
        }
        return m;
    }

    private static String processSuffix() {
        return "_" + android.os.Process.myPid();
    }

    /**
     * Creates the directory if needed and throws a RuntimeException when it neither exists nor can
     * be made, so the manager is only built over an existing directory.
     */
    private ACache(File cacheDir, long max_size, int max_count) {
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            throw new RuntimeException("can't make dirs in "
                    + cacheDir.getAbsolutePath());
        }
        manager = new ACacheManager(cacheDir, max_size, max_count);
    }


    public class ACacheManager {

        protected File cacheDir;
        /**
         * Running byte and file totals, adjusted on writes, deletes and evictions and compared
         * against sizeLimit and countLimit.
         */
        private final AtomicLong totalSize;
        private final AtomicInteger totalCount;
        private final long sizeLimit;
        private final int countLimit;
        /**
         * Tracked files and their last-use time in milliseconds; only files in this map are
         * counted in the totals and can be evicted. It is synchronized because the startup scan
         * thread writes it while callers may too.
         */
        private final Map<File, Long> lastModifiedMap = Collections
                .synchronizedMap(new HashMap<File, Long>());

        private ACacheManager(File cacheDir, long sizeLimit, int countLimit) {
            this.cacheDir = cacheDir;
            this.sizeLimit = sizeLimit;
            this.countLimit = countLimit;
            totalSize = new AtomicLong();
            totalCount = new AtomicInteger();
            initSizes();
        }


        private void initSizes() {
            // The scan runs on its own thread, so construction does not wait for the directory
            // listing; until it finishes, the totals read zero.
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files = cacheDir.listFiles();
                    if (files != null) {
                        int totalSize = 0;
                        int totalCount = 0;
                        for (File file : files) {
                            totalSize += fileSize(file);
                            totalCount += 1;
                            lastModifiedMap.put(file, file.lastModified());
                        }
                        ACacheManager.this.totalSize.set(totalSize);
                        ACacheManager.this.totalCount.set(totalCount);
                    }
                }
            });
            worker.start();
        }


        private long fileSize(File file) {
            return file.length();
        }

        /**
         * Records "now" on disk and in the map, so reads count as recent use for eviction. The
         * file does not have to exist; a missing file is not recorded.
         */
        private File touchFile(String key) {
            File f = fileFor(key);
            if (f.exists()) {
                Long currentTime = System.currentTimeMillis();
                f.setLastModified(currentTime);
                lastModifiedMap.put(f, currentTime);
            }
            return f;
        }

        private File fileFor(String key) {
            // The file name is the decimal hash code of the key: a key whose hashCode() is -42
            // maps to the file "-42", and keys with equal hash codes share one file.
            return new File(cacheDir, key.hashCode() + "");
        }

        private void accountFile(File file) {
            // First frees files until one more fits under countLimit, with each eviction lowering
            // both totals. With countLimit 3 and totalCount 3, one file is evicted, the count
            // drops to 2, and then the new file brings it back to 3.
            while (totalCount.get() + 1 > countLimit) {
                long freedSize = evictOldest();
                totalSize.addAndGet(-freedSize);
                totalCount.addAndGet(-1);
            }
            totalCount.addAndGet(1);
            long fileSize = fileSize(file);
            // Then evicts until the new file's size fits. With sizeLimit 100, totalSize 90 and a
            // 30-byte file, evicting a 25-byte file leaves 65; 65 + 30 = 95 fits, so the total
            // becomes 95.
            while (totalSize.get() + fileSize > sizeLimit) {
                totalSize.addAndGet(-evictOldest());
            }
            totalSize.addAndGet(fileSize);
            // Stamps the file as just used, making it the newest candidate for eviction.
            Long currentTime = System.currentTimeMillis();
            file.setLastModified(currentTime);
            lastModifiedMap.put(file, currentTime);
        }

        private boolean deleteEntry(String key) {
            File f = fileFor(key);
            // The size is read before deleting, because a deleted file reports length 0.
            long size = fileSize(f);
            // Returns false when nothing was deleted, including when no file exists for the key.
            if (!f.delete())
                return false;
            // The totals drop only if the file was tracked, so deleting a file that was never
            // counted leaves them unchanged.
            if (lastModifiedMap.remove(f) != null) {
                totalSize.addAndGet(-size);
                totalCount.addAndGet(-1);
            }
            return true;
        }

        private long evictOldest() {
            File leastRecentlyUsed = null;
            // With nothing tracked there is nothing to evict, so zero freed bytes are reported.
            if (lastModifiedMap.isEmpty())
                return 0;
            Set<Map.Entry<File, Long>> entries = lastModifiedMap.entrySet();
            // Iterating a synchronized map's entry set needs the map's lock. The scan keeps the
            // entry with the smallest timestamp, and on ties the first one seen.
            synchronized (lastModifiedMap) {
                Long value;
                Long leastRecentlyUsedValue = null;
                for (Map.Entry<File, Long> entry : entries) {
                    if (leastRecentlyUsed == null) {
                        leastRecentlyUsed = entry.getKey();
                        leastRecentlyUsedValue = entry.getValue();
                    } else {
                        value = entry.getValue();
                        if (value < leastRecentlyUsedValue) {
                            leastRecentlyUsed = entry.getKey();
                            leastRecentlyUsedValue = value;
                        }
                    }
                }
            }
            // The size is measured before deletion and returned, so the caller can subtract it
            // from totalSize.
            long fileSize = fileSize(leastRecentlyUsed);
            if (leastRecentlyUsed.delete()) {
                lastModifiedMap.remove(leastRecentlyUsed);
            }
            return fileSize;
        }
    }

    public String getAsString(String key) {
        return readString(key);
    }


    public String readString(String key) {
        // Touching first refreshes the entry's timestamp, so a read protects it from eviction; a
        // missing file yields null.
        File file = manager.touchFile(key);
        if (!file.exists())
            return null;

        boolean needDelete = false;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader(file));
            StringBuilder builder = new StringBuilder();
            char[] buffer = new char[1024];
            int count;
            // Reads raw characters, so line terminators are kept as stored.
            while ((count = in.read(buffer)) != -1) {
                builder.append(buffer, 0, count);
            }
            String readString = builder.toString();
            // 校验是否过期
            if (!Utils.isExpired(readString)) {
                // Text without a valid header never counts as expired and is returned whole; text
                // with one is returned from after its first space.
                String s = Utils.stripHeader(readString);
                return s;
            } else {
                needDelete = true;
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Removal runs in finally, after the reader is closed, so the expired file is deleted
            // and its totals are released.
            if (needDelete) {
                remove(key);
            }
        }
        // Reached only after an IOException.
        return null;
    }

    public void putJson(String key, JsonString j) {
        putString(key, j.getJsonStr());
    }

    public void putString(String key, String value) {
        File file = manager.fileFor(key);
        // Overwriting a key first takes the old file out of the map and the totals, so accountFile
        // counts the rewritten file once.
        if (manager.lastModifiedMap.remove(file) != null) {
            manager.totalSize.addAndGet(-manager.fileSize(file));
            manager.totalCount.addAndGet(-1);
        }
        BufferedWriter out = null;
        try {
            // FileWriter truncates the file, and the value is written as given, with no header
            // added here.
            out = new BufferedWriter(new FileWriter(file), 1024);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Accounting runs in finally, so the file is counted and stamped even if the write
            // failed.
            manager.accountFile(file);
        }
    }

    public boolean remove(String key) {
        return manager.deleteEntry(key);
    }

    private static class Utils {
        private static String stripHeader(String response) {
            if (response == null)
                return null;

            // skip the header (timestamp, '-', lifetime) and the following space
            return !isValidHeader(response.getBytes()) ? response : response.substring(response.indexOf(' ') + 1, response.length());
        }

        /**
         * Copies original[from, to) into a new array of length to - from, zero-padding past the
         * end of original; a negative length throws.
         */
        private static byte[] copyRange(byte[] original, int from, int to) {
            int newLength = to - from;
            if (newLength < 0)
                throw new IllegalArgumentException(from + " > " + to);
            byte[] copy = new byte[newLength];
            System.arraycopy(original, from, copy, 0,
                    Math.min(original.length - from, newLength));
            return copy;
        }

        private static String[] splitHeader(byte[] headerAndValue) {
            String[] result = null;

            if (isValidHeader(headerAndValue)) {
                // the 13 digit timestamp, then '-', then the lifetime up to the first space
                int headIndex = 0x0D; // length of timestamp
                byte[] savedChecked = copyRange(headerAndValue, 0, headIndex); // savedChecked
                // The lifetime bytes run from just after the '-' up to the first space: for
                // "1234567890123-60 abc" that is "60".
                byte[] headerBytes = copyRange(headerAndValue, headIndex + 1, indexOfChar(headerAndValue, ' '));

                // Returns {timestamp, lifetime} as strings, or null when the header is invalid.
                result = new String[]{new String(savedChecked), new String(headerBytes)};
            }
            return result;
        }

        /**
         * Valid means: longer than 15 bytes, '-' at index 13, the first space at index 15 or
         * later, and only digits before that space apart from the '-'. This leaves at least one
         * lifetime byte at 14.
         */
        private static boolean isValidHeader(byte[] header) {
            if (header == null || header.length <= 15
                    || header[0x0D] != '-' || indexOfChar(header, ' ') <= 0x0E)
                return false;
            for (int i = 0; i < indexOfChar(header, ' '); i++)
                if (i != 0x0D && !Character.isDigit(header[i]))
                    return false;
            return true;
        }

        /**
         * Returns the first index whose byte equals c, or -1 if there is none.
         */
        private static int indexOfChar(byte[] source, char c) {
            for (int i = 0; i < source.length; i++)
                if (source[i] == c)
                    return i;
            return -1;
        }

        private static boolean isExpired(String response) {
            // getBytes uses the platform charset, so header positions are counted in bytes of that
            // encoding.
            return isExpiredBytes(response.getBytes());
        }

        private static boolean isExpiredBytes(byte[] header) {
            String[] checkedAndHead = splitHeader(header);
            if (checkedAndHead != null && checkedAndHead.length == 2) {
                String checked = checkedAndHead[0];
                // Leading zeros are stripped before parsing, so "0000000001000" parses as 1000.
                while (checked.startsWith("0"))
                    checked = checked.substring(1, checked.length());

                long checkedLong = Long.valueOf(checked);
                long expire = Long.valueOf(checkedAndHead[1]);

                // The lifetime is in seconds and the timestamp in milliseconds. With timestamp
                // 1000 and lifetime 60, the entry expires once the clock passes 61000 ms.
                if (System.currentTimeMillis() > checkedLong + expire * 1000) {
                    return true;
                }
            }
            // A missing or invalid header means the entry never expires.
            return false;
        }
    }
}

// Stand-in for the Paper key/value library: a book stores objects by key, one Kryo file per key.
package io.paperdb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A folder of stored objects; each key is a file in it, so values survive app restarts.
 */
public class Book {
    /** Shared by every book; Kryo is not thread-safe, so all file work locks on it. */
    private static final Kryo sKryo = newKryo();

    private final File mDir;

    Book(File dir) {
        mDir = dir;
    }

    private static Kryo newKryo() {
        Kryo kryo = new Kryo();
        kryo.setRegistrationRequired(false);
        kryo.setReferences(true);
        // Classes without a no-arg constructor are created without calling one.
        kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
        kryo.setClassLoader(Book.class.getClassLoader());
        return kryo;
    }

    private File file(String key) {
        return new File(mDir, key + ".pt");
    }

    public <T> Book write(String key, T value) {
        // This stub stores a null value, which then reads back as null instead of the default;
        // Paper refuses to write null values.
        synchronized (sKryo) {
            mDir.mkdirs();
            File tmp = new File(mDir, key + ".tmp");
            try (Output output = new Output(new FileOutputStream(tmp))) {
                sKryo.writeClassAndObject(output, value);
            } catch (IOException e) {
                throw new RuntimeException("Paper: cannot write " + key + " in " + mDir, e);
            }
            File target = file(key);
            if (!tmp.renameTo(target)) {
                target.delete();
                tmp.renameTo(target);
            }
        }
        return this;
    }

    public <T> T read(String key) {
        return read(key, null);
    }

    /**
     * The stored value, or {@code defaultValue} when the key was never written or was deleted.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defaultValue) {
        synchronized (sKryo) {
            File f = file(key);
            if (!f.exists()) {
                return defaultValue;
            }
            try (Input input = new Input(new FileInputStream(f))) {
                return (T) sKryo.readClassAndObject(input);
            } catch (IOException e) {
                throw new RuntimeException("Paper: cannot read " + key + " in " + mDir, e);
            }
        }
    }

    public boolean contains(String key) {
        synchronized (sKryo) {
            return file(key).exists();
        }
    }

    public void delete(String key) {
        synchronized (sKryo) {
            file(key).delete();
        }
    }

    /**
     * Removes every key, with the book's folder.
     */
    public void destroy() {
        synchronized (sKryo) {
            deleteDir(mDir);
        }
    }

    private static void deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        dir.delete();
    }
}

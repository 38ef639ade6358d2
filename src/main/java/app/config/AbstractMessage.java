/*
 * Provides message serialization and a bulk-append helper. toByteArray asks for the serialized
 * size, allocates exactly that many bytes, has the message write itself through a CodedOutput and
 * checks that the buffer was filled. addAllTo copies an iterable into a FieldList by one of three
 * routes: unwrapping a ByteStringList into ByteString or String entries, handing a LazyList to
 * addAll, or pre-growing storage for a Collection and then appending each element with a null
 * check. memoizedSize is left for subclasses and is not used here.
 */
package app.config;

import strings.StringHelpers;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class AbstractMessage implements MessageLike {
    protected int memoizedSize;

    public static void addAllTo(Iterable iterable, FieldList fieldList) {
        Charset charset = Encodings.DEFAULT_CHARSET;
        // Throws NullPointerException for a null iterable before any branch runs.
        iterable.getClass();
        if (iterable instanceof ByteStringList) {
            List elements = ((ByteStringList) iterable).getUnderlyingElements();
            Objects.requireNonNull(fieldList);
            fieldList.size();
            Iterator it = elements.iterator();
            // Each element is added as a ByteString or a String; a null element throws.
            while (it.hasNext()) {
                Object obj = it.next();
                obj.getClass();
                if (obj instanceof ByteString) {
                    ByteString byteString = (ByteString) obj;
                    fieldList.add(byteString);
                    continue;
                }
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    fieldList.add(ByteString.copyFrom(bArr, 0, bArr.length));
                    continue;
                }
                // Anything that is neither ByteString nor byte[] is cast to String, so an element
                // of another type throws ClassCastException.
                String str = (String) obj;
                fieldList.add(str);
            }
            return;
        }
        if (iterable instanceof LazyList) {
            fieldList.addAll((Collection) iterable);
            return;
        }
        if (iterable instanceof Collection) {
            int size = ((Collection) iterable).size();
            if (fieldList instanceof ArrayList) {
                ((ArrayList) fieldList).ensureCapacity(fieldList.size() + size);
            }
            if (fieldList instanceof ResizableArray) {
                ResizableArray resizableArray = (ResizableArray) fieldList;
                int size2 = fieldList.size() + size;
                Object[] objArr = resizableArray.elements;
                // Grows only when the combined size exceeds the current array. An empty array goes
                // straight to max(needed, 10); otherwise the length grows by half plus one, at
                // least 10, until it fits: length 4 needing 12 goes 4, 10, 16.
                if (size2 > objArr.length) {
                    if (objArr.length == 0) {
                        resizableArray.elements = new Object[Math.max(size2, 10)];
                    } else {
                        int length = objArr.length;
                        while (length < size2) {
                            length = Math.max((length * 3) / 2 + 1, 10);
                        }
                        resizableArray.elements = Arrays.copyOf(resizableArray.elements, length);
                    }
                }
            }
        }
        // Size before this call adds anything; it is passed to failOnNull on a null element, and
        // if that call returns, throw null raises a NullPointerException.
        int size3 = fieldList.size();
        // Random-access lists are read by index; other iterables, including non-random-access
        // collections after pre-growing, use the for-each loop.
        if ((iterable instanceof List) && (iterable instanceof RandomAccess)) {
            List list = (List) iterable;
            int size4 = list.size();
            int i = 0;
            while (i < size4) {
                Object obj2 = list.get(i);
                if (obj2 == null) {
                    NullElements.failOnNull(size3, fieldList);
                    throw null;
                }
                fieldList.add(obj2);
                i++;
            }
            return;
        }
        for (Object obj3 : iterable) {
            if (obj3 == null) {
                NullElements.failOnNull(size3, fieldList);
                throw null;
            }
            fieldList.add(obj3);
        }
    }

    public final byte[] toByteArray() {
        try {
            // Keeps the IOException handler below legal.
            if (false) {
                throw (IOException) null;
            }
            GeneratedMessage generatedMessage = (GeneratedMessage) this;
            // The buffer is sized from the reported size, so writeTo must fill it exactly; any
            // space left means size and write disagree, and an IllegalStateException is thrown.
            int serializedSize = generatedMessage.getSerializedSize(null);
            byte[] bArr = new byte[serializedSize];
            CodedOutput codedOutput = new CodedOutput(bArr, serializedSize);
            generatedMessage.writeTo(codedOutput);
            if (codedOutput.spaceLeft() == 0) {
                return bArr;
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e) {
            throw new RuntimeException(StringHelpers.concat("Serializing ", getClass().getName(), " to a byte array threw an IOException (should never happen)."), e);
        }
    }

    public abstract int getSerializedSize(MessageSchema schema);
}

/*
 * Signals an unpaired surrogate at a given index; the message is built from index and length
 * through StringHelpers.joinWithInts.
 */
package app.config;

import strings.StringHelpers;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super(StringHelpers.joinWithInts("Unpaired surrogate at index ", index, "", length));
   }
}

package app.config;

import dialogs.DialogBuilder;

public final class UnpairedSurrogateException extends IllegalArgumentException {
   public UnpairedSurrogateException(int index, int length) {
      super(DialogBuilder.joinWithInts("Unpaired surrogate at index ", index, "", length));
   }
}

/*
 * Immutable value holding a transfer code, a message and a success flag, all set once in the
 * constructor.
 */
package app.contact.dialog;

public final class TransferResult {

   public final boolean success;
   public final int code;
   public final String message;

   public TransferResult(int code, String message, boolean success) {
     this.success = success;
     this.code = code;
     this.message = message;
   }
}

/*
 * Checked exception that carries an integer error code. Both constructors pass the message through
 * Preconditions.checkNotEmpty, so a null or empty message is rejected before the exception exists.
 */
package app.error;

import com.google.android.gms.common.internal.Preconditions;

public final class ErrorCodeException extends Exception {
   public final int code;

   public ErrorCodeException(String message, int errorCode) {
      super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
      this.code = errorCode;
   }

   public ErrorCodeException(int errorCode, String message, Throwable cause) {
      super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
      this.code = errorCode;
   }
}

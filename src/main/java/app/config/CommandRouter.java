/*
 * Reports a command that cannot be run, and it always ends by throwing.
 */
package app.config;

import java.util.ArrayList;
import strings.StringHelpers;

public abstract class CommandRouter {
   public final ArrayList commands = new ArrayList();

   public final void rejectCommand(String command) {
      // The check uses the normalized form, so commands must hold normalized entries; a listed
      // command gets UnsupportedOperationException with its original text in the message.
      if (this.commands.contains(ValueOps.normalize(command))) {
         throw new UnsupportedOperationException(StringHelpers.appendString("Command not implemented: ", command));
      } else {
         throw new IllegalArgumentException("Command not supported");
      }
   }
}

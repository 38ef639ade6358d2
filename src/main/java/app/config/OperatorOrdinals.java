/*
 * Maps the ordinal of each of seven bitwise Operator constants to a fixed case number from 1 to 7,
 * so switches can use ordinals[op.ordinal()]. Every ordinal not set here stays 0.
 */
package app.config;

public abstract class OperatorOrdinals {
   /**
    * Sized from Operator.values(), so every ordinal is a valid index.
    */
   public static final int[] ordinals = new int[Operator.values().length];

   static {
      // Each NoSuchFieldError is caught on its own, so a missing constant leaves its slot at 0 and
      // does not stop class initialization.
      try {
         ordinals[Operator.BITWISE_AND.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[Operator.BITWISE_LEFT_SHIFT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[Operator.BITWISE_NOT.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[Operator.BITWISE_OR.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[Operator.BITWISE_RIGHT_SHIFT.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[Operator.BITWISE_UNSIGNED_RIGHT_SHIFT.ordinal()] = 6;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         ordinals[Operator.BITWISE_XOR.ordinal()] = 7;
      } catch (NoSuchFieldError ignored) {
      }
   }
}

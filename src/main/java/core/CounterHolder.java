/*
 * Holds one static counter starting at zero, shared across the class.
 */
package core;

public class CounterHolder implements ConfigSource {
   /**
    * Static, so every instance reads and writes this same single value.
    */
   static int count = 0;

   public CounterHolder() {
   }
}

// Stand-in for the vault component's runtime-licence check (part of the licensed native
// component, not to be had here): it always refuses.
package core;

public class d {

  public static void checkRuntimeKey(int kind, Class<?> component, String vaultPath) {
    throw new RuntimeException("No runtime licence for " + component.getSimpleName() + " (code: N)");
  }
}

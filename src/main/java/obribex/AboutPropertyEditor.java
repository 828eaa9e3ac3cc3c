/*
 * Returns one fixed string that never depends on component state.
 */
package obribex;

/**
 * The text of the component's "about" property.
 */
public class AboutPropertyEditor {

  public static String getAboutText() {
    return "Cbvault: encrypted storage vault component.";
  }
}

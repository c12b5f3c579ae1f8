/*
 * Hover action values for JsonElement; passing None leaves out the hoverEvent.
 */
package pl.jaltaza.bc.JSON;

public class HoverType {

	public static String None = "";
	public static String ShowText = "show_text";

}

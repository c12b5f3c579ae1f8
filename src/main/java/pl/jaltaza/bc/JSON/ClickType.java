/*
 * Click action values for JsonElement; passing None leaves out the clickEvent.
 */
package pl.jaltaza.bc.JSON;

public class ClickType {

	
	public static String None = "";
	
	public static String Suggest_Command = "suggest_command";
	public static String Run_Command = "run_command";
	public static String Open_Website = "open_url";
	
}

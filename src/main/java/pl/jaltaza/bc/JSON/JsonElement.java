/*
 * Holds one chat text segment with optional hover and click actions and renders it as a JSON chat
 * component string. toString picks one of four shapes depending on which action types are empty,
 * so an empty type drops its whole event object and its argument is ignored.
 */
package pl.jaltaza.bc.JSON;

public class JsonElement {

	String text = "";
	
	String HoverType = "";
	String hoverArgs = "";
	
	String ClickType = "";
	String clickArgs = "";
	
	public JsonElement(String text, String HoverType, String hoverArgs,
			String ClickType, String clickArgs) 
	{
		
		this.text = text;
		this.HoverType = HoverType;
		this.hoverArgs = hoverArgs;
		
		this.ClickType = ClickType;
		this.clickArgs = clickArgs;
		
	}
	
	@Override
	public String toString() {
		
		String out = "";
		
		// For text "Hi", click run_command and value "/spawn" with no hover, the second branch
		// gives {"text":"Hi","clickEvent":{"action":"run_command","value":"/spawn"}}.
		if("".equals(HoverType) && "".equals(ClickType))
			out = "{" + 
					"\"text\":\"" + text + "\"" + "}";
		else if("".equals(HoverType))
			out = "{" + 
					"\"text\":\"" + text + "\"," + 
					
					"\"clickEvent\":{" +

						"\"action\":\"" + ClickType + "\"," +
						"\"value\":\"" + clickArgs + "\"" +
						
						"}" +
					
					"}";
						
		else if("".equals(ClickType))
			out = "{" + 
					"\"text\":\"" + text + "\"," + 
					
					"\"hoverEvent\":{" +

						"\"action\":\"" + HoverType + "\"," +
						"\"value\":\"" + hoverArgs + "\"" +
						
					"}" + 
					
					"}";
					
		else
			out = "{" + 
					"\"text\":\"" + text + "\"," + 
					
					"\"hoverEvent\":{" +

						"\"action\":\"" + HoverType + "\"," +
						"\"value\":\"" + hoverArgs + "\"" +
						
						"}," + 
					
					"\"clickEvent\":{" +

						"\"action\":\"" + ClickType + "\"," +
						"\"value\":\"" + clickArgs + "\"" +
						
						"}" +
					
					"}";
		
		
		return out;
	}
	
}

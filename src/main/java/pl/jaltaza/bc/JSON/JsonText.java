/*
 * Collects JsonElement segments in order and renders them as one chat component whose empty root
 * text carries the segments in its extra array.
 */
package pl.jaltaza.bc.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonText {

	
	List<JsonElement> elements = new ArrayList<>();	
	
	public JsonText(){}
	
	public JsonText(JsonElement... element)
	{
		elements.clear();
		for(JsonElement e : element)
			elements.add(e);
	}
	
	//Add element
	public void addElement(JsonElement element)
	{
		elements.add(element);
	}
	
	//Remove element
	public void removeElement(JsonElement element)
	{
		elements.remove(element);
	}

	@Override
	public String toString() {
		
		String out = "";
		
		String parts = "";
		for(JsonElement e : elements)
		{
			parts += ("," + e.toString());
		}
		// Each part was prefixed with a comma, so dropping the first leaves a proper list; no
		// elements give an empty array.
		parts = parts.replaceFirst(",", "");
		
		out = "{\"text\":\"\", \"extra\":[" + parts + "]}";
		
		return out;
	}
	
}

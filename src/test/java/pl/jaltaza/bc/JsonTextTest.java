/*
 * Checks the JSON that JsonText renders. An empty JsonText gives an empty extra array. Each
 * element adds a hoverEvent only when its hover type is not None, and a clickEvent only when its
 * click type is not None, with the click type written in lower case as open_url or run_command.
 */
package pl.jaltaza.bc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import pl.jaltaza.bc.JSON.ClickType;
import pl.jaltaza.bc.JSON.HoverType;
import pl.jaltaza.bc.JSON.JsonElement;
import pl.jaltaza.bc.JSON.JsonText;

public class JsonTextTest {

	@Test
	public void rendersEachElementWithItsHoverAndClickParts() {
		assertEquals("{\"text\":\"\", \"extra\":[]}", new JsonText().toString());
		JsonText text = new JsonText(new JsonElement("Hi", HoverType.None, "", ClickType.None, ""),
				new JsonElement("Go", HoverType.ShowText, "Tip", ClickType.Run_Command, "/spawn"));
		// Elements added after construction are appended after the constructor's elements, in
		// order.
		text.addElement(new JsonElement("Site", HoverType.None, "", ClickType.Open_Website, "http://example.org"));
		text.addElement(new JsonElement("Note", HoverType.ShowText, "More", ClickType.None, ""));
		assertEquals("{\"text\":\"\", \"extra\":[{\"text\":\"Hi\"},"
				+ "{\"text\":\"Go\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"Tip\"},\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/spawn\"}},"
				+ "{\"text\":\"Site\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"http://example.org\"}},"
				+ "{\"text\":\"Note\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"More\"}}]}", text.toString());
	}
}

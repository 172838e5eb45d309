package app;

// drops from the hen as a spider does
public class Snake extends Spiders {

	public Snake() {
		// Uses the image-only constructor, so a snake has no eating image.
		super("/game/snake.png");
	}
}

package player;

/**
 * The type of MyApplications.playerHelper; nothing in the app sets or calls it yet.
 */
public class PlayerHelper {
}

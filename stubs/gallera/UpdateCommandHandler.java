package gallera;

/** Stand-in for gallera's follow-up after an UPDATE command; its work belongs to SDK parts not in this copy. */
public class UpdateCommandHandler {
}

// Stand-in for gallera's follow-up after an UPDATE command; its work belongs to SDK parts not in this copy.
package gallera;

public class UpdateCommandHandler {
}

// Stand-in for gallera's follow-up after a REVOKE command; its work belongs to SDK parts not in this copy.
package gallera;

public class RevokeCommandHandler {
}

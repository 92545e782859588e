// Stand-in for gallera's follow-up after an ISSUE command; its work belongs to SDK parts not in this copy.
package gallera;

public class IssueCommandHandler {
}

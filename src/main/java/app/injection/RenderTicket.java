/*
 * Holds a ticket's fixed owner, channel and config, along with a mutable retry count that starts
 * at zero.
 */
package app.injection;

public final class RenderTicket {
    public final TicketOwner owner;
    public final TicketChannel channel;
    public final TicketConfig config;
    public int retryCount;

    public RenderTicket(TicketOwner owner, TicketChannel channel, TicketConfig config) {
        this.owner = owner;
        this.channel = channel;
        this.config = config;
    }
}

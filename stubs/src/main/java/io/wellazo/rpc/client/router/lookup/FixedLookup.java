package io.wellazo.rpc.client.router.lookup;

/**
 * Stand-in for the maker's fixed server lookup: always the one address it is given.
 */
public class FixedLookup {

    private final String address;

    public FixedLookup(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}

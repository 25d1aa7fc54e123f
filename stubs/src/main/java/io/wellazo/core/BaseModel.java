package io.wellazo.core;

import java.io.Serializable;

/**
 * Stand-in for the maker's framework base model: serializable, so models cross the RPC.
 */
public class BaseModel implements Serializable {
}

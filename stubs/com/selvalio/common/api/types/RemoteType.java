// Stand-in for the player SDK's marker of types read from its video cloud.
package com.selvalio.common.api.types;

public interface RemoteType {
}

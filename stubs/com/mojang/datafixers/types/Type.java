// Stand-in for DataFixerUpper's com.mojang.datafixers.types.Type: only named (a block entity type's data fixer, null here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}

/*
 * Three declared stances stored per player pair by SavedDeclarationData.
 */
package net.Bellero.minfluence.savedData;

public enum Aggression
{
    PEACE,
    NEUTRAL,
    WAR;
}

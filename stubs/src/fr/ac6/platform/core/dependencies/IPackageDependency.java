/*
 * Stand-in for the platform plug-in fr.ac6.platform, which can't be had here.
 */
package fr.ac6.platform.core.dependencies;

/**
 * A dependency of a package onto another one
 */
public interface IPackageDependency {
}

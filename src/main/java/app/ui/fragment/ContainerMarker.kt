/*
 * An interface with no members that types can implement as a tag.
 */
package app.ui.fragment

interface ContainerMarker

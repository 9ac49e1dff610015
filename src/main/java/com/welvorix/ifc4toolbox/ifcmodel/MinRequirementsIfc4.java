/*
 * Gives an IFC model that has no project a minimal default structure. A placeholder person and
 * organization feed an owner history. A zero-origin 3D placement anchors a geometric context, and
 * SI units are set for length, plane angle and time. A project aggregates one building, which
 * aggregates one storey. Every entity built is gathered in one list and handed to the model in a
 * single addObjects call at the end.
 */
package com.welvorix.ifc4toolbox.ifcmodel;

import com.welvorix.ifc4toolbox.ifc4.IfcApplication;
import com.welvorix.ifc4toolbox.ifc4.IfcAxis2Placement3D;
import com.welvorix.ifc4toolbox.ifc4.IfcBuilding;
import com.welvorix.ifc4toolbox.ifc4.IfcBuildingStorey;
import com.welvorix.ifc4toolbox.ifc4.IfcCartesianPoint;
import com.welvorix.ifc4toolbox.ifc4.IfcChangeActionEnum;
import com.welvorix.ifc4toolbox.ifc4.IfcDimensionCount;
import com.welvorix.ifc4toolbox.ifc4.IfcElementCompositionEnum;
import com.welvorix.ifc4toolbox.ifc4.IfcGeometricRepresentationContext;
import com.welvorix.ifc4toolbox.ifc4.IfcGloballyUniqueId;
import com.welvorix.ifc4toolbox.ifc4.IfcIdentifier;
import com.welvorix.ifc4toolbox.ifc4.IfcLabel;
import com.welvorix.ifc4toolbox.ifc4.IfcLengthMeasure;
import com.welvorix.ifc4toolbox.ifc4.IfcLocalPlacement;
import com.welvorix.ifc4toolbox.ifc4.IfcOrganization;
import com.welvorix.ifc4toolbox.ifc4.IfcOwnerHistory;
import com.welvorix.ifc4toolbox.ifc4.IfcPerson;
import com.welvorix.ifc4toolbox.ifc4.IfcPersonAndOrganization;
import com.welvorix.ifc4toolbox.ifc4.IfcProject;
import com.welvorix.ifc4toolbox.ifc4.IfcReal;
import com.welvorix.ifc4toolbox.ifc4.IfcRelAggregates;
import com.welvorix.ifc4toolbox.ifc4.IfcSIUnit;
import com.welvorix.ifc4toolbox.ifc4.IfcSIUnitName;
import com.welvorix.ifc4toolbox.ifc4.IfcText;
import com.welvorix.ifc4toolbox.ifc4.IfcTimeStamp;
import com.welvorix.ifc4toolbox.ifc4.IfcUnitAssignment;
import com.welvorix.ifc4toolbox.ifc4.IfcUnitEnum;
import com.welvorix.step.core.LIST;
import com.welvorix.step.core.SET;

import java.util.ArrayList;

public class MinRequirementsIfc4 {
  
  public static void checkAndSetMinimumRequirements(IfcModel model) {
    // This guard is the only check made: if the model already reports a project, nothing is
    // created and existing content is left as it is.
    if (model.getIfcProject() != null) { return; }

    // Raw list that collects every entity in the order it is built, so that all of them reach the
    // model together at the end.
    ArrayList list = new ArrayList();

    IfcPerson person = new IfcPerson(null,new IfcLabel("unknown",true),new IfcLabel("user",true),null,null,null,null,null);
    list.add(person);

    IfcOrganization organization = new IfcOrganization(null,new IfcLabel("modelkit.example",true),null,null,null);
    list.add(organization);

    IfcPersonAndOrganization personAndOrganization = new IfcPersonAndOrganization(person,organization,null);
    list.add(personAndOrganization);

    IfcApplication application = new IfcApplication(organization,new IfcLabel("1.0",true),new IfcLabel("modelkit.example",true),new IfcIdentifier("modelkit.example",true));
    list.add(application);

    // The timestamp is seconds since the epoch: for example 1700000000123 ms divided by 1000 gives
    // 1700000000, which is then cast to int.
    IfcOwnerHistory ownerHistory = new IfcOwnerHistory(personAndOrganization,application,null,new IfcChangeActionEnum(IfcChangeActionEnum.IfcChangeActionEnum_internal.ADDED),null,null,null,new IfcTimeStamp((int) (System.currentTimeMillis() / 1000L)));
    list.add(ownerHistory);

    // Three zero length measures make the origin point (0, 0, 0); the three values match the
    // dimension count of 3 given to the context below.
    LIST coordinates = new LIST();
    coordinates.add(new IfcLengthMeasure(0.0));
    coordinates.add(new IfcLengthMeasure(0.0));
    coordinates.add(new IfcLengthMeasure(0.0));
    IfcCartesianPoint cartesianPoint = new IfcCartesianPoint(coordinates);
    list.add(cartesianPoint);

    // The placement sits at the origin point, with null passed for both direction arguments.
    IfcAxis2Placement3D axis2Placement3D = new IfcAxis2Placement3D(cartesianPoint,null,null);
    list.add(axis2Placement3D);

    // The context is labelled "Model", has 3 dimensions and a precision of 1.E-05, and uses the
    // origin placement built above.
    IfcGeometricRepresentationContext geometricRepresentationContext = new IfcGeometricRepresentationContext(null,new IfcLabel("Model",true),new IfcDimensionCount(3),new IfcReal(1.E-05),axis2Placement3D,null);
    list.add(geometricRepresentationContext);

    // The project takes its contexts as a SET, so the single context is wrapped in one here.
    SET representationContexts = new SET();
    representationContexts.add(geometricRepresentationContext);

    SET units = new SET();

    // Each unit is added both to the entity list, so the model receives it, and to the units set,
    // which the unit assignment refers to.
    IfcSIUnit siunit1 = new IfcSIUnit(null,new IfcUnitEnum(IfcUnitEnum.IfcUnitEnum_internal.LENGTHUNIT),null,new IfcSIUnitName(IfcSIUnitName.IfcSIUnitName_internal.METRE));
    list.add(siunit1);
    units.add(siunit1);

    IfcSIUnit siunit2 = new IfcSIUnit(null,new IfcUnitEnum(IfcUnitEnum.IfcUnitEnum_internal.PLANEANGLEUNIT),null,new IfcSIUnitName(IfcSIUnitName.IfcSIUnitName_internal.RADIAN));
    list.add(siunit2);
    units.add(siunit2);

    IfcSIUnit siunit3 = new IfcSIUnit(null,new IfcUnitEnum(IfcUnitEnum.IfcUnitEnum_internal.TIMEUNIT),null,new IfcSIUnitName(IfcSIUnitName.IfcSIUnitName_internal.SECOND));
    list.add(siunit3);
    units.add(siunit3);

    IfcUnitAssignment unitAssignment = new IfcUnitAssignment(units);
    list.add(unitAssignment);

    // Each call to getNewGlobalUniqueId supplies a fresh id, and it is called five times: for the
    // project, building, storey and both aggregation relations.
    IfcProject project = new IfcProject(new IfcGloballyUniqueId(model.getNewGlobalUniqueId()),ownerHistory,new IfcLabel("Default Project",true),new IfcText("Description of Default Project",true),null,null,null,representationContexts,unitAssignment);
    list.add(project);

    // A single local placement with a null first argument is shared by both the building and the
    // storey.
    IfcLocalPlacement localPlacement = new IfcLocalPlacement(null,axis2Placement3D);
    list.add(localPlacement);

    IfcBuilding building = new IfcBuilding(new IfcGloballyUniqueId(model.getNewGlobalUniqueId()),ownerHistory,new IfcLabel("Default Building",true),new IfcText("Description",true),null,localPlacement,null,null,new IfcElementCompositionEnum(IfcElementCompositionEnum.IfcElementCompositionEnum_internal.ELEMENT),null,null,null);
    list.add(building);

    IfcBuildingStorey buildingStorey = new IfcBuildingStorey(new IfcGloballyUniqueId(model.getNewGlobalUniqueId()),ownerHistory,new IfcLabel("Default Building Storey",true),new IfcText("Description",true),null,localPlacement,null,null,new IfcElementCompositionEnum(IfcElementCompositionEnum.IfcElementCompositionEnum_internal.ELEMENT),null);
    list.add(buildingStorey);

    SET relatedBuildings = new SET();
    relatedBuildings.add(building);
    // First aggregation: the project is the relating object and the building is its only related
    // object.
    IfcRelAggregates relAggregates1 = new IfcRelAggregates(new IfcGloballyUniqueId(model.getNewGlobalUniqueId()),ownerHistory,null,null,project,relatedBuildings);
    list.add(relAggregates1);

    SET relatedBuildingStoreys = new SET();
    relatedBuildingStoreys.add(buildingStorey);
    // Second aggregation: the building is the relating object and the storey is its only related
    // object, completing the chain from project to building to storey.
    IfcRelAggregates relAggregates2 = new IfcRelAggregates(new IfcGloballyUniqueId(model.getNewGlobalUniqueId()),ownerHistory,null,null,building,relatedBuildingStoreys);
    list.add(relAggregates2);

    // All entities are registered only here, after the whole structure has been built.
    model.addObjects(list);


  }

}

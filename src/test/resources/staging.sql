create table svarog.vanagrafica_iacsimp(fic text, old_pkid int);
insert into svarog.vanagrafica_iacsimp values('F1',1),('F2',2);
create table svarog.lpis_iacsimp(id text, old_farmer_pkid int);
insert into svarog.lpis_iacsimp values('L1',1),('L2',2),('L9',9);
create table svarog.cad_iacsimp(id text, fic text);
insert into svarog.cad_iacsimp values('C1','F1'),('C9','F9');
create table svarog.holding_members_iacsimp(id text, fic text);
insert into svarog.holding_members_iacsimp values('M1','F1'),('M2','F2');
create table svarog.animals2016_iacsimp(ear_tag_number text, fic text);
insert into svarog.animals2016_iacsimp values('A1','F1'),('A1','F2'),('A2','F2');
do $$ declare t text; begin foreach t in array array['org_unit','regional_office','land_use_code','animal_type',
'land_measure','land_measure_crops','land_measure_yn_docs','land_measure_default_doc','land_measure_doc_field',
'animal_measure','animal_yn_docs','animal_doc','animal_doc_field','support_type_animals','farmer_document_type',
'additional_support','additional_support_yn_docs','land_measure_links'] loop
execute format('create table svarog.%s_iacsimp as select ''X'' code,''X'' link_code', t);
end loop; end $$;
